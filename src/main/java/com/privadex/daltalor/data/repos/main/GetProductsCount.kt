/*
 * Passes the query map unchanged to productsApis to get a product count.
 */
package com.privadex.daltalor.data.repos.main

suspend fun ProductsRepo.getProductsCount(queries: Map<String, Any>) =
    apiFactory.productsApis.getProductsCount(queries)
