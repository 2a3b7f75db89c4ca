/*
 * Forwards the query map unchanged to productsApis.getProducts for a product list.
 */
package com.privadex.daltalor.data.repos.main

suspend fun ProductsRepo.getProductsList(queries: Map<String, Any>) =
    apiFactory.productsApis.getProducts(queries)
