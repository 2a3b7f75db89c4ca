/*
 * Holds a product id, cart quantity and list flag, and passes them to the favourite-product use
 * case when invoked.
 */
package com.privadex.daltalor.features.productsearch

class FavouriteProductAction(
    private val model: ProductsSearchViewModel,
    private val productId: Int,
    private val cartProductQuantity: Double,
    private val addedToList: Boolean
) {
    suspend operator fun invoke() =
        model.favouriteProductUseCase.invoke(productId, cartProductQuantity, addedToList)
}
