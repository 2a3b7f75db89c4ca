/*
 * These are the favourite toggles the sheet sends to the view model. Each carries the product id,
 * its cart quantity and whether it is added to a list.
 */
package com.privadex.daltalor.features.cart.presentation.sheet

sealed interface OutOfStockProductsUiAction {

    data class AddProductToFavorite(
        val productId: Int,
        val cartProductQuantity: Double,
        val isAddedToList: Boolean
    ): OutOfStockProductsUiAction

    data class RemoveProductFromFavorites(
        val productId: Int,
        val cartProductQuantity: Double,
        val isAddedToList: Boolean
    ): OutOfStockProductsUiAction

}
