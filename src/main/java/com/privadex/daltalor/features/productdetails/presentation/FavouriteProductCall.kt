package com.privadex.daltalor.features.productdetails.presentation

/** Updates the product's favourite state and returns the API result. */
internal suspend fun favouriteProductCall(
    model: ProductDetailsViewModel,
    productId: Int,
    cartProductQuantity: Double,
    addedToList: Boolean,
): Result<Any?> =
    model.favouriteProductUseCase.invoke(productId, cartProductQuantity, addedToList)
