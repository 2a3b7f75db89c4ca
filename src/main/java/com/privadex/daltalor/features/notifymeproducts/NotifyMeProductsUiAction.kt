/*
 * Actions the notify-me products screen sends to its handler: add to cart, cache a product's
 * favorite, quantity and list state, and add or remove favorites. The favorite actions also carry
 * the cart quantity and the list flag.
 */
package com.privadex.daltalor.features.notifymeproducts

import com.privadex.daltalor.features.products.domain.AddToCartRequest

sealed interface NotifyMeProductsUiAction {

    data class AddProductToCart(val addToCartRequest: AddToCartRequest): NotifyMeProductsUiAction
    data class CacheProduct(val productId: Int, val isFavorite: Boolean, val quantity: Double, val addedToList: Boolean): NotifyMeProductsUiAction

    data class AddProductToFavorite(val id: Int, val cartProductQuantity: Double, val isAddedToList: Boolean): NotifyMeProductsUiAction
    data class RemoveProductFromFavorites(val id: Int, val cartProductQuantity: Double, val isAddedToList: Boolean): NotifyMeProductsUiAction
}
