/*
 * Maps the order inside each order-details response to an orders UI model and stores it on the
 * view model's order details observer.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.OrderDetailsResponseRemote
import com.privadex.daltalor.features.main.orderslist.models.mapToOrdersUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class VatInvoiceCollector(private val viewModel: OrderDetailsViewModel) :
    FlowCollector<OrderDetailsResponseRemote?> {
    override suspend fun emit(value: OrderDetailsResponseRemote?) {
        // A null response or missing order sets the observer to null instead of keeping the old
        // value.
        viewModel.orderDetailsObserver.value =
            value?.orderResponseRemote?.mapToOrdersUiModel()
    }
}
