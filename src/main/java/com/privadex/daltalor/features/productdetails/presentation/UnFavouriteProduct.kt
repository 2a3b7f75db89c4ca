/*
 * Forwards a raw id, cart quantity and list flag to the unfavourite use case.
 */
package com.privadex.daltalor.features.productdetails.presentation

private suspend fun ProductDetailsViewModel.unFavouriteProduct(
  productId: Int,
  cartProductQuantity: Double,
  addedToList: Boolean,
) = unFavouriteProductUseCase.invoke(productId, cartProductQuantity, addedToList)
