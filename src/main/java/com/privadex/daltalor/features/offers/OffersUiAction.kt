/*
 * User actions the offers screen can raise: add to cart, add or remove a favorite, or cache a
 * product's quantity and flags.
 */
package com.privadex.daltalor.features.offers

import com.privadex.daltalor.features.products.domain.AddToCartRequest

sealed interface OffersUiAction {
    data class AddProductToCart(
        val addToCartRequest: AddToCartRequest
    ) : OffersUiAction

    data class AddProductToFavorite(
        val id: Int,
        val cartProductQuantity: Double,
        val isAddedToList: Boolean
    ) : OffersUiAction

    data class RemoveProductFromFavorites(
        val id: Int,
        val cartProductQuantity: Double,
        val isAddedToList: Boolean
    ) : OffersUiAction

    /**
     * Unlike the others, this is not a data class, so equality is by identity.
     */
    class CacheProduct(val productId: Int, val quantity: Double, val isFavorite: Boolean,val addedToList:Boolean) : OffersUiAction
}
