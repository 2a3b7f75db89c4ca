/*
 * Changes the favourite mark of a single product inside the cart or favourites state, as
 * CartViewModel does with classId 0 after a favourite or unfavourite call succeeds. The input must
 * match the classId branch or the cast throws, and callers cast the returned Any? back to the
 * state type.
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.features.favorites.FavoriteProductsUiState
import com.privadex.daltalor.utils.extensions.replaceFirst

// Sets a boolean flag on the product with the given id: classId 0 updates a CartUiState, any other a FavoriteProductsUiState
internal class ProductFlagStateUpdate(
    private val key: Int,
    private val classId: Int,
    private val flag: Boolean
) : (Any?) -> Any? {

    /**
     * Only isFavorite changes; the other fields of the item are carried over by copy.
     */
    override fun invoke(p1: Any?) = when (classId) {
        0 -> {
            val cartUiState = p1 as CartUiState
            val cartProductsList = cartUiState.cartProductsList.replaceFirst(
                { it.id == key },
                { it.copy(isFavorite = flag) }
            )
             cartUiState.copy(cartProductsList = cartProductsList)
        }

        else -> {
            val favoriteProductsUiState = p1 as FavoriteProductsUiState
            val favoriteProducts =
                favoriteProductsUiState.favoriteProducts.replaceFirst(
                    { it.id == key },
                    { it.copy(isFavorite = flag) }
                )
            favoriteProductsUiState.copy(
                favoriteProducts = favoriteProducts
            )
        }
    }
}
