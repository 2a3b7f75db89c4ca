/*
 * Holds an order id and defers the invoice PDF URL request until it is invoked.
 */
package com.privadex.daltalor.data.repos.main

class GenerateInvoicePdfUrlCall(
    private val repo: OrderDetailsRepo,
    private val orderId: String
): suspend () -> Any {
    override suspend fun invoke(): Any {
        return repo.apiFactory.ordersApis.generateInvoicePdfUrl(orderId)
    }

}
