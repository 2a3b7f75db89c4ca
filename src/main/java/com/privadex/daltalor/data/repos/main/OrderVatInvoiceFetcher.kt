/*
 * Wraps the suspend API call that fetches one order's VAT invoice.
 */
package com.privadex.daltalor.data.repos.main

class OrderVatInvoiceFetcher(
    private val repo: OrderDetailsRepo, private val orderId: String
) {

    suspend operator fun invoke() =
        repo.apiFactory.ordersApis.getOrderVatInvoice(orderId)
}
