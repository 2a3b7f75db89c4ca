/*
 * Forwards search keyword query parameters unchanged to the products API.
 */
package com.privadex.daltalor.data.repos.main

suspend fun ProductsRepo.saveSearchKeyword(queries: Map<String, Any>) = apiFactory.productsApis.saveSearchKeyWord(queries)
