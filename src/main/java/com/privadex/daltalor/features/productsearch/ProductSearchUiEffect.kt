/*
 * Defines one-off outcomes the search screen reacts to: a failed add with a string resource id and
 * argument, a confirmed cart add, and a login redirect.
 */
package com.privadex.daltalor.features.productsearch

sealed interface ProductSearchUiEffect {
    data class AddProductFailed(
        val resId: Int,
        val args: String
    ) : ProductSearchUiEffect

    data object ProductAddedToCart : ProductSearchUiEffect

    data class NavigateToLoginScreen(
        val loginKey: String
    ) : ProductSearchUiEffect
}
