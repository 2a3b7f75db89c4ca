/*
 * Sends one order's new note through the view model's repository and returns the repository's
 * result unchanged.
 */
package com.privadex.daltalor.features.orderdetails.presentation

internal class UpdateOrderNoteCall(
    private val viewModel: OrderDetailsViewModel,
    private val orderId: String,
    private val note: String
) {
    suspend operator fun invoke() =
        viewModel.orderDetailsRepo.updateOrderNote(orderId, note)
}
