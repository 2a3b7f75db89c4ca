/*
 * Asks the products API to remove one product ID from favourites, returning the untyped result.
 */
package com.privadex.daltalor.data.repos.main

class RemoveFromFavoritesCall(private val repo: ProductsRepo, private val productId: Int) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repo.apiFactory.productsApis.removeFromFavourites(productId)
    }
}
