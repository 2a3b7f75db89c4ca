/*
 * Stores a product's quantity in one of two repository caches. A non-empty orderId sends it to the
 * order cache. The default empty string sends it to the general product cache, together with the
 * favourite and add-to-list flags.
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.data.models.responses.CartItemsResponse
import com.privadex.daltalor.features.products.data.ProductsRepo

class CacheProductUseCase(private val productsRepo: ProductsRepo) {
    operator fun invoke(
        productId: Int,
        quantity: Double,
        isFavorite: Boolean,
        addToList: Boolean,
        orderId: String = ""
    ) {
        if (orderId.isNotEmpty()) {
            // Order-cache entries are built from productId and quantity only; the flags are not passed
            // on this path.
            productsRepo.cacheOrderProducts(
                CartItemsResponse(
                    productId = productId,
                    quantity = quantity
                )
            )
        } else {
            // For example, invoke(5, 2.0, true, false) leaves orderId empty, so product 5 is
            // cached here with quantity 2.0 and isFavorite true.
            productsRepo.cacheProduct(
                CartItemsResponse(
                    productId = productId,
                    quantity = quantity,
                    isFavorite = isFavorite,
                    addToList = addToList
                )
            )
        }
    }
}
