/*
 * Wraps the order-product quantity edit as a suspend function object, so a network resource can
 * run the request later with the values captured here.
 */
package com.privadex.daltalor.data.repos.main

class EditOrderProductsQuantityCall(
    private val repo: OrderDetailsRepo,
    private val productId: Int,
    private val priceId: Int,
    private val discountId: Int,
    private val orderId: String,
    private val quantity: Double,
    private val callMe: Boolean
): suspend () -> Any {
    /**
     * Passes the captured fields to editOrderProductsQuantity in constructor order and returns the
     * result as Any.
     */
    override suspend fun invoke(): Any {
        return repo.apiFactory.ordersApis.editOrderProductsQuantity(
            productId,
            priceId,
            discountId,
            orderId,
            quantity,
            callMe
        )
    }
}
