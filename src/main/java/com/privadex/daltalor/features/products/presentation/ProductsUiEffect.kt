/*
 * Lists the one-off results the products screen reacts to: a failed add with a resource id and a
 * string argument, a move to login carrying a key, and a confirmed cart add with its product id
 * and quantity.
 */
package com.privadex.daltalor.features.products.presentation

import androidx.compose.runtime.internal.StabilityInferred

sealed interface ProductsUiEffect {
    @StabilityInferred(parameters = 0)
    data class AddProductFailed(
        val resId: Int,
        val args: String,
    ) : ProductsUiEffect

    @StabilityInferred(parameters = 0)
    data class NavigateToLoginScreen(
        val loginKey: String,
    ) : ProductsUiEffect

    @StabilityInferred(parameters = 0)
    data class ProductAddedToCart(
        val productId: Int,
        val quantity: Double,
    ) : ProductsUiEffect

}
