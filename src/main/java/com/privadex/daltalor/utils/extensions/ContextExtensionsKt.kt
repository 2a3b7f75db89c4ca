/*
 * Context helpers for the clipboard, the browser, WhatsApp and dimension lookups, each with a
 * plain-function form for callers that pass the Context as an argument.
 */
package com.privadex.daltalor.utils.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.DimenRes

fun Context.copyText(textToCopy: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The copied text also serves as the clip's label.
    clipboard.setPrimaryClip(ClipData.newPlainText(textToCopy, textToCopy))
}

/**
 * Without a distinct JVM name, this wrapper and the extension would both compile to
 * copyText(Context, String) and clash.
 */
@JvmName("copyTextOf")
fun copyText(context: Context, textToCopy: String) = context.copyText(textToCopy)

/** Opens [url] in the browser; an empty url does nothing. */
fun openBrowserWithUrl(context: Context, url: String?) {
    if (url.isNullOrBlank()) return
    // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start the browser.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Opens a WhatsApp chat with [phoneNumber] (digits only are kept, as wa.me expects). */
fun Context.openWhatsApp(phoneNumber: String?) {
    // Example: "+1 (555) 010-0000" becomes "15550100000"; null or empty gives a link with no
    // number.
    val digits = phoneNumber.orEmpty().filter(Char::isDigit)
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$digits")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

@JvmName("openWhatsAppOf")
fun openWhatsApp(context: Context, phoneNumber: String?) = context.openWhatsApp(phoneNumber)

/** This dimension resource in whole pixels. */
fun @receiver:DimenRes Int.dimen(context: Context): Int = context.resources.getDimension(this).toInt()
