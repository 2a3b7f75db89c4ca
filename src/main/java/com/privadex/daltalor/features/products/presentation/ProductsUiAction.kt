/*
 * Lists the user actions the products screen can send. One adds a product to the cart through a
 * request object. The other two add or remove a favorite and carry the same three fields, so only
 * their type tells them apart.
 */
package com.privadex.daltalor.features.products.presentation

import androidx.compose.runtime.internal.StabilityInferred
import com.privadex.daltalor.features.products.domain.AddToCartRequest

sealed interface ProductsUiAction {
    @StabilityInferred(parameters = 0)
    data class AddProductToCart(
        val addToCartRequest: AddToCartRequest
    ) : ProductsUiAction

    @StabilityInferred(parameters = 0)
    data class AddProductToFavorite(
        val id: Int,
        val cartProductQuantity: Double,
        val isAddedToList: Boolean,
    ) : ProductsUiAction

    @StabilityInferred(parameters = 0)
    data class RemoveProductFromFavorites(
        val id: Int,
        val cartProductQuantity: Double,
        val isAddedToList: Boolean,
    ) : ProductsUiAction
}
