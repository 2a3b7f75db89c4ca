/*
 * Fetches the search info history from the products API; it needs no input beyond the repo.
 */
package com.privadex.daltalor.data.repos.main

class SearchInfoHistoryCall(private val repo : ProductsRepo): suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repo.apiFactory.productsApis.getSearchInfoHistory()
    }
}
