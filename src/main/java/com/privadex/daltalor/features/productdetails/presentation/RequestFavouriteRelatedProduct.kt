package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

/**
 * isAddedToList is sent as isLocal, along with the current cart quantity.
 */
suspend fun ProductDetailsViewModel.requestFavouriteRelatedProduct(productModel: ProductUIModel) = favouriteProductUseCase(
    productId = productModel.id,
    quantity = productModel.cartProductQuantity,
    isLocal = productModel.isAddedToList,
)
