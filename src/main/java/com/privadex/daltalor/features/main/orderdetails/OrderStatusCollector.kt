/*
 * Maps an order-details response to an orders UI model and posts it to the status observer, tagged
 * with the refund id given at construction.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.OrderDetailsResponseRemote
import com.privadex.daltalor.features.main.orderslist.models.mapToOrdersUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class OrderStatusCollector(private val viewModel: OrderDetailsViewModel,
    private val refundId: String
) :
    FlowCollector<OrderDetailsResponseRemote?> {
    override suspend fun emit(value: OrderDetailsResponseRemote?) {
        // A null response or a missing order leaves the observer unchanged.
        value?.orderResponseRemote?.mapToOrdersUiModel()
            ?.let { viewModel.orderStatusObserver.value = Pair(refundId, it) }
    }
}
