/*
 * Handles a boolean cancel-order result. Success pops the current screen, then opens the orders
 * page for the same order. Failure shows a long error toast.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.os.Bundle
import android.widget.Toast

import com.privadex.daltalor.R

import es.dmoral.toasty.Toasty

/** Observer for cancel order result. */
internal class CancelOrderResultObserver(
    private val fragment: OrderDetailsFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (value) {
            fragment.navigator.popBackStack()

            // The order id comes from this fragment's arguments, or an empty string if it is
            // absent, and open_page is always ORDER_DETAILS.
            val arguments =
                Bundle().apply {
                    putString("order_id", fragment.arguments?.getString("order_id") ?: "")
                    putString("open_page", "ORDER_DETAILS")
                }
            fragment.navigator.navigateWithAnimation(R.id.action_to_orders_page, arguments)
        } else {
            // The final false argument to Toasty shows the toast without its icon.
            Toasty
                .error(
                    fragment.requireContext(),
                    fragment.getString(R.string.something_went_wrong_please_try_again_later),
                    Toast.LENGTH_LONG,
                    false,
                ).show()
        }
    }
}
