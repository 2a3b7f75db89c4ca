/*
 * Builds the favourite side effect for a product, chosen by classId.
 */
package com.privadex.daltalor.features.productdetails.presentation

internal class ProductDetailsFavouriteEffect(
    private val classId: Int,
    private val productId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (classId) {
        // Only 0 means added; any other value yields removed.
        0 -> ProductDetailsUiEffect.ProductAddedToFavourites(productId)
        else -> ProductDetailsUiEffect.ProductRemovedFromFavourites(productId)
    }
}
