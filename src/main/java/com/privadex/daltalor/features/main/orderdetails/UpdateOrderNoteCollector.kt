/*
 * Pairs the note given at construction with the response message as text and sets it on the view
 * model, so a missing message becomes "null".
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.UpdateOrderRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateOrderNoteCollector<T>(private val viewModel: OrderDetailsViewModel, private val note :String) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = value as UpdateOrderRemoteResponse?
        viewModel.updateOrderNoteObserver.value = Pair(note , "${response?.message}")
    }
}
