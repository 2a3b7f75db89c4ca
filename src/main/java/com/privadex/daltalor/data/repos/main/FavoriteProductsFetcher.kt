/*
 * Requests favourite products for the repo's store and city IDs, reading both when invoked.
 */
package com.privadex.daltalor.data.repos.main

internal class FavoriteProductsFetcher(private val repo: ProductsRepo) {

    suspend operator fun invoke() =
        repo.apiFactory.productsApis.getFavoriteProducts(repo.storeID, repo.cityId)
}
