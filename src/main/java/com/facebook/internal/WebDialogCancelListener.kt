/*
 * Routes a dialog cancel to one of several screen-specific actions, picked by the integer code
 * given with the target at construction. Codes 0 to 3 cancel a web dialog, hide the keyboard for a
 * bottom-sheet fragment, click a profile binding's root view, or call startSpot on the barcode
 * fragment's view if it exists. Any other code treats the target as a nullable Boolean callback
 * and calls it with true.
 */
package com.facebook.internal

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.features.account.presentation.views.ProfileFragment
import com.privadex.daltalor.features.productsearchbarcode.BarCodeSearchFragment

/** Cancel listener shared by several screens; [classId] selects the action run on [target]. */
class WebDialogCancelListener(val target: Any?, val classId: Int) : android.content.DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {

        // Each branch casts target with as, so a code paired with the wrong target type throws
        // ClassCastException when the cancel arrives.
        when (classId) {
            0 -> {
                (target as WebDialog).cancel()
            }

            1 -> {
                // Hide the soft keyboard
                val fragment = target as BaseBottomSheetDialogFragment<*>
                val manager = fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The flags value 0 asks for no extra hide behaviour.
                manager.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
            }

            2 -> {
                (target as ProfileFragment)._binding?.root?.performClick()
            }

            3 -> {
                (target as BarCodeSearchFragment).mZXingView?.let {
                    // let skips startSpot when mZXingView is null.
                    it.startSpot()
                }
            }

            else -> {
                (target as ((Boolean) -> Unit)?)?.invoke(true)

            }
        }
    }
}
