/*
 * Pairs a product id with a price held as text.
 */
package com.privadex.daltalor.domain.models

data class ProductPrice(
    val productId: Int,
    val price: String
)
