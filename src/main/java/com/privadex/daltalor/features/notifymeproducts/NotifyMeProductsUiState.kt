package com.privadex.daltalor.features.notifymeproducts

/**
 * Screen state with a loading flag and a cart item count, which is null by default.
 */
data class NotifyMeProductsUiState(
    val isLoading: Boolean = false,
    val totalCartItems: Int? = null
)
