/*
 * Collects the cancel-edit response and puts its message on canCancelOrderObserver; a null
 * response emits nothing and leaves the observer as it was.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.UpdateOrderRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

private class CancelEditOrderCollector(
    private val viewModel: OrderDetailsViewModel
) : FlowCollector<UpdateOrderRemoteResponse?> {
    override suspend fun emit(value: UpdateOrderRemoteResponse?) {
        value?.let {
            viewModel.canCancelOrderObserver.value = it.message
        }
    }
}
