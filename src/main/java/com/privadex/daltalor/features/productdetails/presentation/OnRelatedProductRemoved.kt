/*
 * Handles a removed related product: marks it not favorite, caches its quantity and list flag,
 * then stops loading.
 */
package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

fun ProductDetailsViewModel.onRelatedProductRemoved(it: ProductUIModel) {
  makeRelatedProductFavorite(false, it.id)
  cacheProduct(
    it.id,
    it.cartProductQuantity,
    false,
    it.isAddedToList
  )
  setLoading(false)
}
