/*
 * Sets the view model's edit-success flag from the response's updated field, or false when the
 * response or field is null.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.UpdateCartItemsResponseRemote
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitEditingOrderCollector<T>(private val viewModel: OrderDetailsViewModel) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = value as UpdateCartItemsResponseRemote?
        viewModel.successEditingOrderObserver.value = response?.updated ?: false
    }
}
