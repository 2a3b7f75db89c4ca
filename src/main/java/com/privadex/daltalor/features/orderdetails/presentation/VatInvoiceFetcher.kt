/*
 * Requests the VAT invoice for the held order id from the view model's repository.
 */
package com.privadex.daltalor.features.orderdetails.presentation

class VatInvoiceFetcher(
    private val model: OrderDetailsViewModel,
    private val orderId: String
) {
    suspend fun fetch(): Result<*> = model.orderDetailsRepo
        .getOrderVatInvoice(orderId)
}
