/*
 * Maps the order in a details response to a UI model, pairs it with the held refund id on the view
 * model's status observer, then clears loading.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.OrderDetailsResponse
import com.privadex.daltalor.features.orderslist.presentation.models.OrdersUIModel
import com.privadex.daltalor.features.orderslist.presentation.models.mapToOrdersUiModel

class OrderStatusHandler(
    private val model: OrderDetailsViewModel,
    private val refundId: String
) {
    fun handle(response: OrderDetailsResponse) {
        // When orderResponse is null nothing is published, but loading is still cleared.
        response.orderResponse?.let { orderRemote ->
            val uiModel: OrdersUIModel = orderRemote.mapToOrdersUiModel()
            model.orderStatusObserver.value = Pair(refundId, uiModel)
        }
        model.setLoading(false)
    }
}
