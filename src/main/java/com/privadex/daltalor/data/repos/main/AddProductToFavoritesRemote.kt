/*
 * Asks for productId to be added to favorites; unlike the cart and list calls, it sends no store
 * or city id.
 */
package com.privadex.daltalor.data.repos.main

suspend fun ProductsRepo.addProductToFavoritesRemote(productId: Int) =
    apiFactory.productsApis.addToFavourites(productId)
