/*
 * Clears loading, then passes the product id and true to onProductFavouriteUpdated.
 */
package com.privadex.daltalor.features.orderdetails.presentation

private fun OrderDetailsViewModel.favouriteProductUpdated(productId: Int) {
    setLoading(false)
    onProductFavouriteUpdated(productId, true)
}
