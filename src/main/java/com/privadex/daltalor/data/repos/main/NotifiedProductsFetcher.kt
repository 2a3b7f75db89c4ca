/*
 * Calls the notified-products endpoint with no arguments, shaped as a fetcher function.
 */
package com.privadex.daltalor.data.repos.main

internal class NotifiedProductsFetcher(private val repo: ProductsRepo) {

    suspend operator fun invoke() =
        repo.apiFactory.productsApis.getNotifiedProducts()
}
