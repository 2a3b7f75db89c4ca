/*
 * Sends a view-count request for one product ID to the products API and returns its untyped
 * result.
 */
package com.privadex.daltalor.data.repos.main

class ProductViewCountCall(private val repo : ProductsRepo , private val productId : Int): suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repo.apiFactory.productsApis.productViewCount(productId)
    }
}
