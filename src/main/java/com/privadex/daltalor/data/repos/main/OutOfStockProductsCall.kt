/*
 * Invoking requests the given order's out-of-stock products and returns the raw response string
 * unparsed.
 */
package com.privadex.daltalor.data.repos.main

class OutOfStockProductsCall(
    private val repo: OrderDetailsRepo,
    private val orderId: String
) : suspend () -> String {

    override suspend operator fun invoke(): String {
        return repo.apiFactory.ordersApis.showOrderOutOfStockProducts(orderId)
    }
}
