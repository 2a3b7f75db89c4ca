/*
 * Marks a related product as favourite, then caches it with favourite set to true while keeping
 * its cart quantity and list flag, and clears loading.
 */
package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

fun ProductDetailsViewModel.handleRelatedProductFavorite(productModel: ProductUIModel) {
    makeRelatedProductFavorite(true, productModel.id)

    with(productModel) {
        cacheProduct(
            id,
            cartProductQuantity,
            true,
            isAddedToList,
        )
    }
    setLoading(false)
}
