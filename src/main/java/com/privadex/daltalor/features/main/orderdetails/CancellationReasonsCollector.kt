/*
 * Turns each emitted cancellation-reasons response into a list of UI models and writes it to the
 * view model's observer.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.CancellationReasonsResponseRemote
import kotlinx.coroutines.flow.FlowCollector

internal class CancellationReasonsCollector<T>(private val viewModel: OrderDetailsViewModel) : FlowCollector<T> {
    /**
     * A null response or a missing list publishes null, not an empty list.
     */
    override suspend fun emit(value: T) {
        (value as CancellationReasonsResponseRemote?).also { response ->
            viewModel.cancellationReasonsListObserver.value = response?.cancellationReasonsRemoteList?.map {
                it.mapToCancellationReasonUiModel()
            }
        }
    }
}
