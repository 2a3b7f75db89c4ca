/*
 * Closes the given dialog when the view is clicked. Every variant value, including unknown ones,
 * runs the same dismiss.
 */
package com.privadex.daltalor.features.checkout.views

import android.app.AlertDialog
import android.view.View

class CheckoutDismissListener(private val dialog: AlertDialog, private val variant: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
