/*
 * Shows an update prompt whose forceUpdate flag decides whether it can be dismissed. When forced,
 * the later button is hidden and the dialog cannot be cancelled. Otherwise, both the later button
 * and cancelling report false to the callback. The update button opens the store listing and
 * neither calls the callback nor closes the dialog.
 */
package com.privadex.daltalor.utils.extensions

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.privadex.daltalor.databinding.DialogForceUpdateBinding

fun FragmentActivity.forceUpdateDialog(forceUpdate: Boolean, onActionButtonClicked: ((updateNow: Boolean) -> Unit)?) {
    val layout = DialogForceUpdateBinding.inflate(LayoutInflater.from(this))
    val alertDialog = AlertDialog.Builder(this)
        .setView(layout.root)
        .setCancelable(false)
        .create()
    val colorDrawable = ColorDrawable(Color.TRANSPARENT)
    // A transparent inset background means only the inflated layout is drawn, with a margin around
    // it.
    val insetDrawable = InsetDrawable(colorDrawable, 37)
    alertDialog.window?.setBackgroundDrawable(insetDrawable)
    with(layout) {
        laterBtn.visibility = if (forceUpdate == false) View.VISIBLE else View.GONE
        alertDialog.setCancelable(forceUpdate == false)
        updateBtn.setOnClickListener {
            val appPackageName = packageName

            try {
                startActivity(
                    Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName"))
                )
            } catch (anfe: android.content.ActivityNotFoundException) {
                startActivity(
                    Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"))
                )
            }
        }
        laterBtn.setOnClickListener {
            onActionButtonClicked?.invoke(false)
            alertDialog.dismiss()
        }
    }
    alertDialog.setOnCancelListener { onActionButtonClicked?.invoke(false) }
    // Showing a dialog on a finishing, destroyed or recreating activity would fail or leak its
    // window.
    if (isFinishing.not() && isDestroyed.not() && isChangingConfigurations.not())
        alertDialog.show()
}
