/*
 * Forwards a product's id, cart quantity and list flag to the view model's
 * unFavouriteProductUseCase and returns that use case's Result.
 */
package com.privadex.daltalor.features.productsearch

internal class UnFavouriteProductCall(
    private val viewModel: ProductsSearchViewModel,
    private val productId: Int,
    private val cartProductQuantity: Double,
    private val addedToList: Boolean,
) {
    suspend operator fun invoke(): Result<Any> {
        return viewModel.unFavouriteProductUseCase(productId, cartProductQuantity, addedToList)
    }
}
