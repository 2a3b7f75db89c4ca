/*
 * Reads a product cache, choosing it by the same rule CacheProductUseCase uses when writing: a
 * non-empty orderId selects the order cache, and an empty one selects the general cache.
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.data.models.responses.CartItemsResponse
import com.privadex.daltalor.features.products.data.ProductsRepo
import java.util.concurrent.ConcurrentHashMap

class GetCachedProductsUseCase(private val productsRepo: ProductsRepo) {
    operator fun invoke(orderId: String): ConcurrentHashMap<Int, CartItemsResponse> {
        if (orderId.isNotEmpty()) {
            return productsRepo.getCachedOrderProducts()
        }
        return productsRepo.getCachedProducts()
    }
}
