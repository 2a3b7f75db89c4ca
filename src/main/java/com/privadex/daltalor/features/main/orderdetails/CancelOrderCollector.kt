/*
 * Collects the cancel-order response and sets cancelOrderObserver to its order; unlike the
 * cancel-edit collector, a null response still writes null to the observer.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.CancelOrderRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

private class CancelOrderCollector(private val viewModel: OrderDetailsViewModel) :
    FlowCollector<CancelOrderRemoteResponse?> {
    override suspend fun emit(
        value: CancelOrderRemoteResponse?
    ) {
        viewModel.cancelOrderObserver.value = value?.order
    }
}
