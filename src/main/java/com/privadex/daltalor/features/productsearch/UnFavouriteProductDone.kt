/*
 * Ends an unfavourite action by clearing loading, then copying product productId with isFavorite
 * false through listProducts.
 */
package com.privadex.daltalor.features.productsearch

internal class UnFavouriteProductDone(
    private val viewModel: ProductsSearchViewModel,
    private val productId: Int,
) {
    operator fun invoke() {
        viewModel.setLoading(false)
        viewModel.updateState { listProducts(productId) { it.copy(isFavorite = false) } }
    }
}
