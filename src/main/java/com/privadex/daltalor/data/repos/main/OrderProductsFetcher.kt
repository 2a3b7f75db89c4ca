/*
 * Wraps one suspend API call that fetches a given page of an order's products.
 */
package com.privadex.daltalor.data.repos.main

class OrderProductsFetcher(
    private val repo: OrderDetailsRepo, private val orderId: String, private val page: Int
) {

    suspend operator fun invoke() = repo.apiFactory.ordersApis.getOrderProducts(orderId, page)
}
