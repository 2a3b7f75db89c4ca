/*
 * Passes an order id, a date and a time-slot id to the view model's repository, and invoking the
 * object returns whatever updateDeliveryTime returns.
 */
package com.privadex.daltalor.features.orderdetails.presentation

internal class UpdateDeliveryTimeCall(
        private val viewModel: OrderDetailsViewModel,
        private val orderId: String,
        private val date: String,
        private val timeSlotId: String
) {
    suspend operator fun invoke() = viewModel.orderDetailsRepo.updateDeliveryTime(
        orderId,
        date,
        timeSlotId
    )
}
