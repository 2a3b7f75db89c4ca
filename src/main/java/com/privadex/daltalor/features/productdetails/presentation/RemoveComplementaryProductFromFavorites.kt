/*
 * Passes a complementary product's id, cart quantity and list flag to the unfavourite use case and
 * returns that call's result.
 */
package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

private suspend fun ProductDetailsViewModel.removeComplementaryProductFromFavorites(
  productModel: ProductUIModel,
) = unFavouriteProductUseCase.invoke(
  productModel.id,
  productModel.cartProductQuantity,
  productModel.isAddedToList
)
