/*
 * After a note update, publishes the note this object was built with, paired with the response
 * message, to the view model, then clears loading.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.UpdateOrderResponse

internal class UpdateOrderNoteSuccess(
    private val viewModel: OrderDetailsViewModel,
    private val note: String
) {
    suspend operator fun invoke(updateOrderResponse: UpdateOrderResponse) {
        viewModel.updateOrderNoteObserver.value = Pair(note, updateOrderResponse.message)
        viewModel.setLoading(false)
    }
}
