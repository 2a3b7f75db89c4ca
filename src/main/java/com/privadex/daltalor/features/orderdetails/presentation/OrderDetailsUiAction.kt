/*
 * Lists the actions the order details screen can send for favorites.
 */
package com.privadex.daltalor.features.orderdetails.presentation

sealed interface OrderDetailsUiAction {
    /**
     * Carries the product id, its quantity in the cart and the isAddedToList flag.
     */
    data class AddProductToFavorite(
        val id: Int,
        val cartProductQuantity: Double,
        val isAddedToList: Boolean,
    ) : OrderDetailsUiAction

    /**
     * Carries the same three fields as AddProductToFavorite.
     */
    data class RemoveProductFromFavorites(
        val id: Int,
        val cartProductQuantity: Double,
        val isAddedToList: Boolean,
    ) : OrderDetailsUiAction
}
