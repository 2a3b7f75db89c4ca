/*
 * Passes a product's id, cart quantity and list flag to the unfavourite use case and returns its
 * result.
 */
package com.privadex.daltalor.features.home.presentation

suspend fun HomeViewModel.unFavouriteProductCall(
    productId: Int,
    cartProductQuantity: Double,
    addedToList: Boolean
): Result<Unit> {

    return unFavouriteProductUseCase.invoke(
        productId,
        cartProductQuantity,
        addedToList
    )
}
