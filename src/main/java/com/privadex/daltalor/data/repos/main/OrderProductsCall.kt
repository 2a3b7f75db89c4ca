package com.privadex.daltalor.data.repos.main

/**
 * The suspend lambda form lets ShowOrderProductsResource run this request and receive the raw
 * string.
 */
class OrderProductsCall(
    private val repo: OrderDetailsRepo,
    private val orderId: String
) : suspend () -> String {

    override suspend operator fun invoke(): String {
        return repo.apiFactory.ordersApis.showOrderProducts(orderId)
    }
}
