/*
 * Lists the user actions the search screen can send to its handler as one sealed type, so a when
 * over ProductSearchUiAction can be checked for exhaustiveness. Each variant carries the ids,
 * quantities and flags its handling needs, with quantities held as Doubles.
 */
package com.privadex.daltalor.features.productsearch

import com.privadex.daltalor.features.products.domain.AddToCartRequest

sealed interface ProductSearchUiAction {
    data class AddProductToCart(
        val addToCartRequest: AddToCartRequest
    ) : ProductSearchUiAction

    data class AddProductToFavorite(
        val id: Int,
        val cartProductQuantity: Double,
        val isAddedToList: Boolean
    ) : ProductSearchUiAction

    /**
     * Carries the same three fields as AddProductToFavorite; only the variant type tells the
     * handler which way to change the favorite state.
     */
    data class RemoveProductFromFavorites(
        val id: Int,
        val cartProductQuantity: Double,
        val isAddedToList: Boolean
    ) : ProductSearchUiAction

    data class CacheProduct(
        val productId: Int,
        val isFavorite: Boolean,
        val quantity: Double,
        val addedToList: Boolean
    ) : ProductSearchUiAction

    /**
     * The only variant tied to an order, identified by a String orderId rather than an Int.
     */
    data class EditOrderProducts(
        val orderId: String,
        val productId: Int,
        val quantity: Double,
        val originPricesId: Int,
        val discountId: Int,
        val isFavorite: Boolean,
        val isList: Boolean,
        val callMe: Boolean
    ) : ProductSearchUiAction
}
