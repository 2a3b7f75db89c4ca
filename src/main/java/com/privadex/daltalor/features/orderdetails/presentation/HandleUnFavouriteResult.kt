/*
 * Ends the loading state and marks the product as no longer a favourite.
 */
package com.privadex.daltalor.features.orderdetails.presentation

internal suspend fun OrderDetailsViewModel.handleUnFavouriteResult(productId: Int) {
    setLoading(false)
    onProductFavouriteUpdated(productId, false)
}
