package com.privadex.daltalor.features.main.checkout.views

import android.app.AlertDialog
import android.view.View

// Click listener for dialog buttons; classId selects which fragment handler runs.
class CheckoutFragmentClickLambda3(val dialog: AlertDialog, val fragment: CheckoutFragment, val classId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            // Only classId 0 confirms. Every other value dismisses. Both handlers receive the
            // dialog captured at construction.
            0 -> fragment.onDialogConfirmClick(dialog, v)
            else -> fragment.onDialogDismissClick(dialog, v)
        }
    }
}
