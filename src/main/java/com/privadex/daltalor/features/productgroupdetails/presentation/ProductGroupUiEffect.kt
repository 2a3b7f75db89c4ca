/*
 * Effects for a product group screen: item added to cart, failed add with message resource, or
 * login redirect.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

sealed interface ProductGroupUiEffect {
    data class ProductAddedToCart(val productId: Int, val quantity: Double) : ProductGroupUiEffect
    data class AddProductFailed(val resId: Int, val args: String) : ProductGroupUiEffect
    data class NavigateToLoginScreen(val loginKey: String) : ProductGroupUiEffect
}
