/*
 * Describes an add-to-cart action as either favorite or not favorite, together with the product id
 * and quantity.
 */
package com.privadex.daltalor.features.products.domain

sealed class AddProductToCartType{
    object Favorite:AddProductToCartType()
    object NoneFavorite:AddProductToCartType()
}

data class AddProductToCartDto(
    val type:AddProductToCartType,
    val productId:Int,
    val quantity:Double
)
