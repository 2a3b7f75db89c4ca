/*
 * Maps each emitted order-details response to an orders UI model and stores it on the view model's
 * orderDetailsObserver.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.OrderDetailsResponseRemote
import com.privadex.daltalor.features.main.orderslist.models.mapToOrdersUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class OrderDetailsCollector<T>(private val viewModel: OrderDetailsViewModel) : FlowCollector<T> {
    /**
     * A null response or a missing order sets the observer to null.
     */
    override suspend fun emit(value: T) {
        (value as OrderDetailsResponseRemote?).also { response ->
            viewModel.orderDetailsObserver.value = (
                response?.orderResponseRemote?.mapToOrdersUiModel()
            )
        }
    }
}
