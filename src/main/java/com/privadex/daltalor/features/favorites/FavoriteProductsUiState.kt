package com.privadex.daltalor.features.favorites

import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

/**
 * Immutable state of the favorites screen. addFavorites returns a copy in which every product
 * whose id matches is marked favorite, and all other products are kept as they are.
 */
data class FavoriteProductsUiState(
    val favoriteProducts: List<ProductUIModel> = emptyList(),
    val isLoading: Boolean = false,
    val isFavoriteProductsListLoaded: Boolean = false,
    val totalCartItems: Int? = null
) {
    fun addFavorites(productId: Int) =
        copy(favoriteProducts = favoriteProducts.map { if (it.id == productId) it.copy(isFavorite = true) else it })
}
