/*
 * Marks a removed complementary product as not favorite, caches it again, then stops the loading
 * indicator.
 */
package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

fun ProductDetailsViewModel.onComplementaryProductRemoved(productModel: ProductUIModel) {
  makeComplementaryProductFavorite(false, productModel.id)
  cacheProduct(
    productModel.id,
    productModel.cartProductQuantity,
    false,
    productModel.isAddedToList
  )
  // Loading ends only after both updates.
  setLoading(false)
}
