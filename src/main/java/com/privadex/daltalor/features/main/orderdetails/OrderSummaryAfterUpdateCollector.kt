/*
 * Converts each cart summary response into its UI model and writes it to the view model's order
 * summary observer.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.CartSummaryRemote
import com.privadex.daltalor.features.main.cart.mapToCartSummaryResponseUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class OrderSummaryAfterUpdateCollector(private val viewModel: OrderDetailsViewModel) :
    FlowCollector<CartSummaryRemote?> {
    override suspend fun emit(value: CartSummaryRemote?) {
        // A null response is written through as null, clearing the previous summary.
        viewModel.orderSummaryObserver.value = value?.mapToCartSummaryResponseUiModel()
    }
}
