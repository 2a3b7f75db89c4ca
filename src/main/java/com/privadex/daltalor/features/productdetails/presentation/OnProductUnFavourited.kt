/*
 * Stops loading, then emits an effect carrying the unfavourited product's id.
 */
package com.privadex.daltalor.features.productdetails.presentation

fun ProductDetailsViewModel.onProductUnFavourited(productId: Int) {
  setLoading(false)
  sendSideEffect {
    ProductDetailsUiEffect.ProductRemovedFromFavourites(productId)
  }
}
