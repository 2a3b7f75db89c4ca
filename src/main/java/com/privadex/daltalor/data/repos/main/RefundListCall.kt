/*
 * Invoking fetches the refund list for one order, returning the raw response string.
 */
package com.privadex.daltalor.data.repos.main

class RefundListCall(
    private val repo: OrderDetailsRepo,
    private val orderId: String
) : suspend () -> String {

    override suspend operator fun invoke(): String {
        return repo.apiFactory.ordersApis.getRefundList(orderId)
    }
}
