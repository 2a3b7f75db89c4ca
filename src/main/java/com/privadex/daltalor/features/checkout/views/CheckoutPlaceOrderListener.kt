/*
 * Handles a button inside an AlertDialog. Each variant first dismisses the dialog, then either
 * places the order and reports device info (variant 0) or pops the back stack (any other value).
 */
package com.privadex.daltalor.features.checkout.views

import android.app.AlertDialog
import android.view.View

import com.privadex.daltalor.features.checkout.CheckoutUiAction

class CheckoutPlaceOrderListener(
    private val dialog: AlertDialog,
    private val fragment: CheckoutFragment,
    private val variant: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                // Dismissing first means the dialog is gone before placeOrder starts any further
                // UI.
                dialog.dismiss()
                fragment.placeOrder()
                fragment.viewModel.onAction(fragment, CheckoutUiAction.SetDeviceInfo)
            }
            else -> {
                dialog.dismiss()
                fragment.navigator.popBackStack()
            }
        }
    }
}
