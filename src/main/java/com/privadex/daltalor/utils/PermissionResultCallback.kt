/*
 * Handles a PermissionX request result: when every permission is granted it runs the supplied
 * action, and otherwise it shows a dialog offering to open the app's system settings page. classId
 * picks the dialog message: 0 uses the location explanation and any other value uses the general
 * one. The context must be able to show dialogs and start activities.
 */
package com.privadex.daltalor.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.permissionx.guolindev.callback.RequestCallback
import com.privadex.daltalor.R

class PermissionResultCallback(
  private val context: Context,
  private val function: () -> Unit,
  private val classId: Int
) : RequestCallback {

  override fun onResult(
    allGranted: Boolean,
    grantedList: List<String>,
    deniedList: List<String>
  ) {
    // The two branches differ only in the message string.
    when (classId) {
      0 -> {
        if (allGranted) {
          function.invoke()
        } else {
          val builder = MaterialAlertDialogBuilder(context)
          builder.setMessage(context.getString(R.string.permission_explanation_location))
          // Yes opens the application details settings, where a denied permission can be granted
          // by hand; the package URI is fixed rather than taken from the context.
          builder.setPositiveButton(
            context.getString(R.string.text_yes)
          ) { _, _ ->
            context.startActivity(
              Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.privadex.daltalor")
              )
            )
          }
          // Cancel has no listener and only closes the dialog.
          builder.setNegativeButton(
            context.getString(R.string.general_button_cancel),
            null
          )
          builder.create().show()
        }
      }
      else -> {
        if (allGranted) {
          function.invoke()
        } else {
          val builder = MaterialAlertDialogBuilder(context)
          builder.setMessage(context.getString(R.string.permission_explanation))
          builder.setPositiveButton(
            context.getString(R.string.text_yes)
          ) { _, _ ->
            context.startActivity(
              Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.privadex.daltalor")
              )
            )
          }
          builder.setNegativeButton(
            context.getString(R.string.general_button_cancel),
            null
          )
          builder.create().show()
        }
      }
    }
  }

}
