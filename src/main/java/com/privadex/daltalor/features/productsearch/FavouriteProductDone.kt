/*
 * After the favourite call finishes, clears loading and marks the product as favourite.
 */
package com.privadex.daltalor.features.productsearch

class FavouriteProductDone(
    private val model: ProductsSearchViewModel,
    private val productId: Int
) {
    suspend operator fun invoke(it: Unit): Unit = model.run {
        setLoading(false)
        updateState { listProducts(productId) { it.copy(isFavorite = true) } }
    }

}
