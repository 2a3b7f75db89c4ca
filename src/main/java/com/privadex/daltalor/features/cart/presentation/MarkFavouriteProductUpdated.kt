/*
 * Sets the cart operation status to Idle and then to FavoriteUpdated for the given product, always
 * with true as the second value.
 */
package com.privadex.daltalor.features.cart.presentation

suspend fun CartViewModel.`markFavouriteProductUpdated`(productId: Int) {
    updateState { copy(cartOperationStatus = CartOperationStatus.Idle) }
    updateState {
      copy(
        cartOperationStatus = CartOperationStatus.FavoriteUpdated(
          productId,
          true
        )
      )
    }
  }
