/*
 * Sends a payment callback request for the held URL through the view model's repository.
 */
package com.privadex.daltalor.features.orderdetails.presentation

class PaymentCallbackFetcher(
    private val model: OrderDetailsViewModel,
    private val paymentUrl: String
) {
    suspend fun fetch() =
        model.orderDetailsRepo.paymentCallback(paymentUrl)
}
