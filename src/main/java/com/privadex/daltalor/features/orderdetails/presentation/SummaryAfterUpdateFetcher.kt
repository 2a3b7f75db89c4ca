/*
 * Requests the order summary after an update for the held order id through the repository.
 */
package com.privadex.daltalor.features.orderdetails.presentation

class SummaryAfterUpdateFetcher(
    private val model: OrderDetailsViewModel,
    private val orderId: String
) {
    suspend fun fetch(): Result<*> = model.orderDetailsRepo
        .getOrderSummaryAfterUpdate(orderId)
}
