/*
 * Puts plain text on the system clipboard and confirms it with a long toast that shows the given
 * message.
 */
package com.privadex.daltalor.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Context.CLIPBOARD_SERVICE
import android.widget.Toast

fun copyNumberToClipboard(text: String, context: Context, message: String) {
  val clipboardManager =
    context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
  // "Copied" is the clip's label, not its content.
  val clipData = ClipData.newPlainText("Copied", text)
  clipboardManager.setPrimaryClip(clipData)
  showToastLong(context, message)
}

fun showToastLong(context: Context, message: String) {
  Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
