/*
 * Lists the one-shot results the product details view model reports to its screen: login
 * redirects, favourite changes, add failures carrying a string resource and format argument, and
 * cart adds for the main, complementary and related products. ProductDetailsFragmentEventHandlers
 * id 1 consumes them.
 */
package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.features.products.domain.AddToCartRequest

/**
 * Sealed, so effect handlers can match every case without an else branch.
 */
sealed interface ProductDetailsUiEffect {
    data class NavigateToLoginScreen(val loginKey: String) : ProductDetailsUiEffect

    /**
     * The handler passes added on to handleFavoriteProduct.
     */
    data class ProductAddedToFavourites(val productId: Int, val added: Boolean = true) : ProductDetailsUiEffect

    data class ProductRemovedFromFavourites(val productId: Int) : ProductDetailsUiEffect

    /**
     * args is a single string formatted into the resource text.
     */
    data class AddProductFailed(val resId: Int, val args: String) : ProductDetailsUiEffect

    data class ProductAddedToCart(val productId: Int, val quantity: Double) : ProductDetailsUiEffect

    data class ComplementaryProductAddedToCart(val addToCartRequest: AddToCartRequest) : ProductDetailsUiEffect

    data class RelatedProductAddedToCart(val addToCartRequest: AddToCartRequest) : ProductDetailsUiEffect
}
