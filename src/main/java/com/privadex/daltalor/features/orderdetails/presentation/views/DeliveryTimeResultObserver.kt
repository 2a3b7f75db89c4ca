/*
 * Handles a boolean delivery-time result. Success reloads the order details through the view
 * model. Failure shows a long error toast.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.widget.Toast

import com.privadex.daltalor.R

import es.dmoral.toasty.Toasty

/** Observer for delivery time result; reloads the order details on success. */
internal class DeliveryTimeResultObserver(
    private val fragment: OrderDetailsFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (value) {
            // Nothing is reloaded while the fragment holds no order, and a null order id is sent
            // as an empty string.
            fragment.orderDetails?.let {
                fragment.viewModel.getOrderDetails(it.id.orEmpty())
            }
        } else {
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
