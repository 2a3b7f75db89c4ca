/*
 * Patches the quantity of one product in either the cart or the favourites screen state and
 * returns the new state. As a plain (Any?) -> Any? function, it leaves typing to the caller: p1
 * must be the state type chosen by classId or the cast throws ClassCastException, and the result
 * has to be cast back.
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.features.favorites.FavoriteProductsUiState
import com.privadex.daltalor.utils.extensions.replaceFirst

// Sets the amount of the product with the given id: classId 0 updates a CartUiState, any other a FavoriteProductsUiState
internal class ProductAmountStateUpdate(
    private val amount: Double,
    private val key: Int,
    private val classId: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?) = when (classId) {
        0 -> {
            val cartUiState = p1 as CartUiState
            val cartProductsList =
                cartUiState.cartProductsList.replaceFirst(
                    { it.id == key },
                    { it.copy(cartProductQuantity = amount) }
                )
             // The input state is left as is; a copied state holds the rebuilt list.
             cartUiState.copy(cartProductsList = cartProductsList)
        }

        else -> {
            val favoriteProductsUiState = p1 as FavoriteProductsUiState
            val copy =
                favoriteProductsUiState.copy(
                    favoriteProducts = favoriteProductsUiState.favoriteProducts.replaceFirst(
                        { it.id == key },
                        { it.copy(cartProductQuantity = amount) }
                    )
                )
            copy
        }
    }
}
