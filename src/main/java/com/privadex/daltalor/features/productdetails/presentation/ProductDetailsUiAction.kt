package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.features.products.domain.AddToCartRequest

/**
 * Closed set of actions the product-details screen can send: add to cart through a request, or add
 * to or remove from favorites with the product id, cart quantity and list flag.
 */
sealed interface ProductDetailsUiAction {
    data class AddProductToCart(val addToCartRequest: AddToCartRequest) : ProductDetailsUiAction
    data class AddProductToFavorite(
        val id: Int,
        val cartProductQuantity: Double,
        val isAddedToList: Boolean
    ) : ProductDetailsUiAction
    data class RemoveProductFromFavorites(
        val id: Int,
        val cartProductQuantity: Double,
        val isAddedToList: Boolean
    ) : ProductDetailsUiAction
}
