/*
 * Sets the order from a cancel-order response as the updated delivery-time result, or null when
 * the response is null.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.CancelOrderRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateDeliveryTimeCollector<T>(private val viewModel: OrderDetailsViewModel) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = value as CancelOrderRemoteResponse?
        viewModel.updateOrderDeliveryTimeObserver.value = response?.order
    }
}
