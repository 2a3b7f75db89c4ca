/*
 * Carries what is needed to add a product to the cart: the ids and quantity sent to the
 * repository, plus flags and display text used afterwards for caching and analytics.
 */
package com.privadex.daltalor.features.products.domain

data class AddToCartRequest(
    val productId: Int,
    val priceId: Int,
    val discountId: Int,
    val quantity: Double,
    val clickOnAddToCart: Boolean,
    val isFavorite: Boolean,
    val isList: Boolean,
    val productName: String,
    val productDiscountsPrice: String,
    val addToCartType: AddToCartType,
){
    /**
     * Shorter constructor that sets addToCartType to AddToCartType.ADD_PRODUCT.
     */
    constructor(productId: Int, priceId: Int, discountId: Int, quantity: Double, clickOnAddToCart: Boolean, isFavorite: Boolean, isList: Boolean, productName: String, productDiscountsPrice: String): this(productId, priceId, discountId, quantity, clickOnAddToCart, isFavorite, isList, productName, productDiscountsPrice, AddToCartType.ADD_PRODUCT)
}
