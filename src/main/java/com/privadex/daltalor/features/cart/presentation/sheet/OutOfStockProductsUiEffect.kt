/*
 * One-shot events from the out-of-stock sheet: a login-required navigation key, or confirmation
 * that a product's favourite status changed.
 */
package com.privadex.daltalor.features.cart.presentation.sheet

sealed interface OutOfStockProductsUiEffect{
    data class LoginRequired(val navDestinationKey: String) : OutOfStockProductsUiEffect
    data class ProductAddedToFavourites(val added:Boolean=true,val productId: Int): OutOfStockProductsUiEffect
    data class ProductRemovedFromFavourites(val removed:Boolean=true,val productId: Int): OutOfStockProductsUiEffect

}
