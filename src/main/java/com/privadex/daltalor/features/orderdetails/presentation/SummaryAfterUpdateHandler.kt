/*
 * Converts a cart summary response into its UI model, assigns it to the view model's order summary
 * observer, then clears loading.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.CartSummaryRemote
import com.privadex.daltalor.features.cart.presentation.mapToCartSummaryResponseUiModel

class SummaryAfterUpdateHandler(
    private val model: OrderDetailsViewModel
) {
    fun handle(response: CartSummaryRemote) {
        model.orderSummaryObserver.value =
            response.mapToCartSummaryResponseUiModel()
        model.setLoading(false)
    }
}
