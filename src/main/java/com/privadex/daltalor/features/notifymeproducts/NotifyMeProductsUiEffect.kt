package com.privadex.daltalor.features.notifymeproducts

/**
 * One-off results: a product was added to cart, the add failed, or the user must log in.
 */
sealed interface NotifyMeProductsUiEffect {
    data object ProductAddedToCart : NotifyMeProductsUiEffect
    data class AddProductFailed(val resId: Int, val args: String): NotifyMeProductsUiEffect
    data class NavigateToLoginScreen(val loginKey: String): NotifyMeProductsUiEffect
}
