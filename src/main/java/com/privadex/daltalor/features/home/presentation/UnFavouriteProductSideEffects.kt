/*
 * Emits a removed-from-favourites effect for the product, then clears the loading flag in state.
 */
package com.privadex.daltalor.features.home.presentation

fun HomeViewModel.unFavouriteProductSideEffects(productId: Int) {
    sendSideEffect { HomeUiEffect.ProductRemovedFromFavourites(productId) }
    updateState { copy(isLoading = false) }
}
