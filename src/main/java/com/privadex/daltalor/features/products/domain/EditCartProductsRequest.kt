/*
 * Holds the order, product, price, discount and quantity used to edit cart products.
 */
package com.privadex.daltalor.features.products.domain

data class EditCartProductsRequest(
    val orderId: String,
    val quantity: Double,
    val productId: Int,
    val priceId: Int,
    val discountId: Int,
    val callMe: Boolean,
)
