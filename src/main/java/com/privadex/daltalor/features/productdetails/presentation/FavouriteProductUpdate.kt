package com.privadex.daltalor.features.productdetails.presentation

/** Stops the loading state and emits the added-to-favourites side effect for [productId]. */
internal fun favouriteProductUpdate(
    model: ProductDetailsViewModel,
    productId: Int,
) {
    model.setLoading(false)
    // Always sends the added effect, so removal is never reported by this function.
    with(model) { sendSideEffect {
        ProductDetailsUiEffect.ProductAddedToFavourites(productId = productId)
    } }
}
