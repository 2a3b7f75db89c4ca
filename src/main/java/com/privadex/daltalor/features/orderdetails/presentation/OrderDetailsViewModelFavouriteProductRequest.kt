/*
 * Forwards a favourite change, with its cart quantity and list flag, to favouriteProductUseCase.
 */
package com.privadex.daltalor.features.orderdetails.presentation

private suspend fun OrderDetailsViewModel.favouriteProductRequest(
    productId: Int, cartProductQuantity: Double, addedToList: Boolean
) = favouriteProductUseCase(
    productId, cartProductQuantity, addedToList
)
