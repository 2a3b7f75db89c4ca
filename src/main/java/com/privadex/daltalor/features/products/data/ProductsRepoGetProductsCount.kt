/*
 * Fetches the product count for the given query map through ProductsApis.getProductsCount, wrapped
 * in ApiClient.
 */
package com.privadex.daltalor.features.products.data

import androidx.annotation.WorkerThread
import com.daltalor.network.client.ApiClient

@WorkerThread
suspend fun ProductsRepo.getProductsCount(
    queries: Map<String, Any?>
) = ApiClient { productsApis.getProductsCount(queries) }
