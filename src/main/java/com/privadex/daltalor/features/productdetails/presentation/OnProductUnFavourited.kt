package com.privadex.daltalor.features.productdetails.presentation

private fun ProductDetailsViewModel.onProductUnFavourited(productId: Int) {
  // Loading is cleared before the success event carrying productId is sent.
  setLoading(false)
  sendSideEffect {
    it.copy(
      productFavouriteSuccessEvent = productId.consumable()
    )
  }
}
