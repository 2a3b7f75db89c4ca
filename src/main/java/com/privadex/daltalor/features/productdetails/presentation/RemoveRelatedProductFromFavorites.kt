/*
 * Makes the same call for a related product, sending its id, cart quantity and list flag.
 */
package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

private suspend fun ProductDetailsViewModel.removeRelatedProductFromFavorites(
  it: ProductUIModel,
) = unFavouriteProductUseCase.invoke(
  it.id,
  it.cartProductQuantity,
  it.isAddedToList
)
