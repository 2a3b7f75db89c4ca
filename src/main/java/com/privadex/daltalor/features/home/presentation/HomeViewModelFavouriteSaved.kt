/*
 * Tells the UI a product was favourited, then clears only the favourite-specific loading flag.
 */
package com.privadex.daltalor.features.home.presentation

internal fun HomeViewModel.onFavouriteProductSaved(productId: Int) {
    sendSideEffect { HomeUiEffect.ProductAddedToFavourites(productId) }
    updateState { it.copy(isFavouriteProductLoading = false) }
}
