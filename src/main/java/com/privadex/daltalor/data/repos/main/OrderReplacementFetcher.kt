/*
 * Wraps the suspend API call that fetches replacement data for one order.
 */
package com.privadex.daltalor.data.repos.main

class OrderReplacementFetcher(
    private val repo: OrderDetailsRepo, private val orderId: String
) {

    suspend operator fun invoke() = repo.apiFactory.ordersApis.getOrderReplacement(orderId)
}
