/*
 * Handles a finished delivery-time update by publishing the response's order to the view model's
 * observer, then clearing the loading state.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.CancelOrderResponse

internal class UpdateDeliveryTimeSuccess(private val viewModel: OrderDetailsViewModel) {
    suspend operator fun invoke(cancelOrderResponse: CancelOrderResponse) {
        viewModel.updateOrderDeliveryTimeObserver.value = cancelOrderResponse.order
        viewModel.setLoading(false)
    }
}
