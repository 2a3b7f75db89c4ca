/*
 * Adds a product to the cart by calling addToCart inside ApiClient. Store and city IDs are read
 * from sessionService at call time and sent with the given IDs and quantity.
 */
package com.privadex.daltalor.features.products.data

import androidx.annotation.WorkerThread
import com.daltalor.network.client.ApiClient

@WorkerThread
suspend fun ProductsRepo.addProductToCart(
    productId: Int,
    priceId: Int,
    discountId: Int,
    quantity: Double
) =
    ApiClient {
        val storeId = sessionService.storeId
        val cityId = sessionService.cityId
        productsApis.addToCart(
            productId, priceId, discountId, storeId, cityId, quantity
        )
    }
