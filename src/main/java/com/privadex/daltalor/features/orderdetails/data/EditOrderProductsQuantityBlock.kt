/*
 * Passes a quantity edit for one order line, with its product, price and discount ids, order id
 * and callMe flag, straight to OrdersApis.
 */
package com.privadex.daltalor.features.orderdetails.data

import com.privadex.daltalor.features.orderslist.data.OrdersApis

/**
 * Returns whatever editOrderProductsQuantity returns, and the three Int ids are positional, so
 * swapping them still compiles.
 */
suspend fun editOrderProductsQuantityBlock(
    ordersApis: OrdersApis,
    productId: Int,
    priceId: Int,
    discountId: Int,
    orderId: String,
    quantity: Double,
    callMe: Boolean
) = ordersApis.editOrderProductsQuantity(
    productId,
    priceId,
    discountId,
    orderId,
    quantity,
    callMe
)
