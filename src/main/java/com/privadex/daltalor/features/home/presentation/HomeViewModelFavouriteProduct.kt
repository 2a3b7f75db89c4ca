/*
 * Hands a product's favourite toggle and cart quantity to the use case and returns its result.
 */
package com.privadex.daltalor.features.home.presentation

internal suspend fun HomeViewModel.favouriteProduct(
    productId: Int,
    cartProductQuantity: Double,
    addedToList: Boolean
) = favouriteProductUseCase(productId, cartProductQuantity, addedToList)
