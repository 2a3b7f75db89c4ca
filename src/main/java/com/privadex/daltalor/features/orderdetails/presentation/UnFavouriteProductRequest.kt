/*
 * Asks the unfavourite use case to remove a product from favourites, passing its cart quantity and
 * list flag through unchanged.
 */
package com.privadex.daltalor.features.orderdetails.presentation

internal suspend fun OrderDetailsViewModel.unFavouriteProductRequest(
    productId: Int,
    cartProductQuantity: Double,
    addedToList: Boolean
) = unFavouriteProductUseCase(
    productId, cartProductQuantity,
    addedToList
)
