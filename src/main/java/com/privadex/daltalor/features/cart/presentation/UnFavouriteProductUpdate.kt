/*
 * Marks the given product as not favourite in the cart UI state through two separate updates: the
 * first hides the loading indicator, the second clears the no-internet flag and sets the favourite
 * data.
 */
package com.privadex.daltalor.features.cart.presentation

class UnFavouriteProductUpdate(
    private val viewModel: CartViewModel,
    private val productId: Int
) {
    fun run() {
        viewModel.updateState { copy(isShowLoading = false) }
        viewModel.updateState {
            copy(
                noInternetConnection = false,
                changeProductFavouriteLiveData = FavouriteData(
                    productID = productId,
                    isFavourite = false
                )
            )
        }
    }
}
