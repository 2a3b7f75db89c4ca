/*
 * Closed set of user actions for brand details, so a when over them can be exhaustive without an
 * else branch.
 */
package com.privadex.daltalor.features.brands.presentation.details

import com.privadex.daltalor.features.products.domain.AddToCartRequest

sealed interface BrandDetailsUiAction {
    data class AddProductToCart(val addToCartRequest: AddToCartRequest): BrandDetailsUiAction

    /**
     * Both favorite actions have the same fields, so only the type tells removal from addition.
     */
    data class RemoveProductFromFavorites(
        val id: Int,
        val cartProductQuantity: Double,
        val isAddedToList: Boolean
    ):BrandDetailsUiAction

    data class AddProductToFavorite(
        val id: Int,
        val cartProductQuantity: Double,
        val isAddedToList: Boolean
    ):BrandDetailsUiAction
}
