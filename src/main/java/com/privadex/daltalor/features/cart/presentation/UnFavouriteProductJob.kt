/*
 * Forwards one product's id, cart quantity and list flag to the view model's unfavourite use case,
 * returning that call's result.
 */
package com.privadex.daltalor.features.cart.presentation

class UnFavouriteProductJob(
    private val viewModel: CartViewModel,
    private val productId: Int,
    private val cartProductQuantity: Double,
    private val addedToList: Boolean
) {
    suspend fun run() =
        viewModel.unFavouriteProductUseCase(productId, cartProductQuantity, addedToList)
}
