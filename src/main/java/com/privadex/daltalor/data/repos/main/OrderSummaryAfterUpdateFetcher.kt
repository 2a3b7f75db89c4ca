/*
 * Wraps the suspend API call for an order's summary after an update.
 */
package com.privadex.daltalor.data.repos.main

class OrderSummaryAfterUpdateFetcher(
    private val repo: OrderDetailsRepo, private val orderId: String
) {

    suspend operator fun invoke() =
        repo.apiFactory.ordersApis.getOrderSummaryAfterUpdate(orderId)
}
