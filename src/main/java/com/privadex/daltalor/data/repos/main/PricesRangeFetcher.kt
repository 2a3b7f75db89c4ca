/*
 * Holds the query parameters for a price-range request and passes the same map to getPricesRange
 * on each call.
 */
package com.privadex.daltalor.data.repos.main

internal class PricesRangeFetcher(
    private val repo: ProductsRepo,
    private val queries: Map<String, Any>
) {

    suspend operator fun invoke() =
        repo.apiFactory.productsApis.getPricesRange(queries)
}
