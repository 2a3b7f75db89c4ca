/*
 * Suspends while the products repository fetches one product's view count.
 */
package com.privadex.daltalor.features.productdetails.presentation

private suspend fun ProductDetailsViewModel.productViewCount(productId: Int) =
  productsRepo.productViewCount(productId)
