/*
 * Fetches the products matching the given query map through ProductsApis.getProducts, wrapped in
 * ApiClient.
 */
package com.privadex.daltalor.features.products.data

import androidx.annotation.WorkerThread
import com.daltalor.network.client.ApiClient

@WorkerThread
suspend fun ProductsRepo.getProductsList(queries: Map<String, Any?>) =
    ApiClient { productsApis.getProducts(queries) }
