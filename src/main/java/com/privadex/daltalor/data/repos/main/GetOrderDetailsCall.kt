/*
 * Holds an order id and defers the order-details request until a resource invokes it.
 */
package com.privadex.daltalor.data.repos.main

class GetOrderDetailsCall(private val repo: OrderDetailsRepo, private val orderId: String): suspend () -> Any {
    override suspend fun invoke(): Any {
        return repo.apiFactory.ordersApis.getOrderDetails(orderId)
    }
}
