/*
 * Fetches refund details for the held refund id through the view model's repository.
 */
package com.privadex.daltalor.features.orderdetails.presentation

class RefundDetailsFetcher(
    private val model: OrderDetailsViewModel,
    private val refundId: String
) {
    suspend fun fetch(): Result<*> = model.orderDetailsRepo.getRefundDetails(refundId)
}
