package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.data.models.responses.CartItemsResponse
import com.privadex.daltalor.features.products.data.ProductsRepo

class CacheProductUseCase(private val productsRepo: ProductsRepo) {
    /**
     * A non-empty orderId sends the item to the order cache; an empty one sends it to the cart
     * cache.
     */
    operator fun invoke(
        productId: Int,
        price: Double,
        isDiscounted: Boolean,
        isGift: Boolean,
        orderId: String = ""
    ) {
        if (orderId.isNotEmpty()) {
            // Order-cache entries are built from productId and price only; isDiscounted and isGift
            // are not passed on this path.
            productsRepo.cacheOrderProducts(
                CartItemsResponse(
                    productId = productId,
                    price = price
                )
            )
        } else {
            productsRepo.cacheProduct(
                CartItemsResponse(
                    productId = productId,
                    price = price,
                    isDiscounted = isDiscounted,
                    isGift = isGift
                )
            )
        }
    }
}
