/*
 * Fetches lists for one product; the product ID is fixed when the fetcher is built.
 */
package com.privadex.daltalor.data.repos.main

internal class ListsFetcher(
    private val repo: ProductsRepo,
    private val productId: Int
) {

    suspend operator fun invoke() =
        repo.apiFactory.productsApis.getLists(productId)
}
