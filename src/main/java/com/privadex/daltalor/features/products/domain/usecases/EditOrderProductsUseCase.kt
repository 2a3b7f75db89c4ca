/*
 * Sends an order-product quantity change through updateOrderProductQuantityUseCase and acts on the
 * action string the server reports back. When the action is created, updated or deleted, the
 * requested quantity is mirrored into the local cache. Every other action becomes a failed Result:
 * known stock or limit actions carry the error from getError(), and unrecognised ones carry
 * AddProductToCartException.Default.
 */
package com.privadex.daltalor.features.products.domain.usecases

import com.privadex.daltalor.data.models.responses.AddToCartResponse
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.UpdateOrderProductQuantityUseCase
import com.privadex.daltalor.features.products.domain.EditCartProductsRequest
import com.privadex.daltalor.features.products.domain.exceptions.AddProductToCartException

class EditOrderProductsUseCase(
    private val cacheProductUseCase: CacheProductUseCase,
    private  val updateOrderProductQuantityUseCase: UpdateOrderProductQuantityUseCase
) : IEditOrderProductsUseCase {
    /**
     * isLocal is forwarded to the cache as isFavorite and deleteAnyway as addToList; neither
     * affects the server call.
     */
    override suspend operator fun invoke(
        addToCartRequest: EditCartProductsRequest,
        isLocal: Boolean,
        deleteAnyway: Boolean
    ): Result<AddToCartResponse> {
        // A failed update passes through unchanged and skips the cache; because mapCatching runs
        // the lambda inside a catch, anything thrown below, including from cacheProductUseCase,
        // comes back as Result.failure instead of escaping.
        return updateOrderProductQuantityUseCase(addToCartRequest)
            .mapCatching { response ->
                when(response.successAddToCart.action) {
                    "created", "updated" -> {
                        cacheProductUseCase(
                            productId = addToCartRequest.productId,
                            quantity = addToCartRequest.quantity,
                            isFavorite =  isLocal,
                            addToList = deleteAnyway,
                            orderId = addToCartRequest.orderId
                        )
                    }
                    "deleted" -> {
                        // Deletion caches exactly the same arguments as created or updated, so the
                        // request's quantity is stored as given.
                        cacheProductUseCase(
                            productId = addToCartRequest.productId,
                            quantity = addToCartRequest.quantity,
                            isFavorite =  isLocal,
                            addToList = deleteAnyway,
                            orderId = addToCartRequest.orderId
                        )
                    }
                    "out_of_stock" -> throw response.successAddToCart.getError()
                    "cart_limited_products_quantity" -> throw response.successAddToCart.getError()
                    "category_limit_reached" -> throw response.successAddToCart.getError()
                    "product_limited_quantity" -> throw response.successAddToCart.getError()
                    "limited_quantity" -> throw response.successAddToCart.getError()
                    "not_updated" -> throw response.successAddToCart.getError()
                    else -> throw AddProductToCartException.Default
                }
                // mapCatching is inline, so this return leaves invoke itself with the unchanged
                // server response, and it is reached only after the cache write.
                return Result.success(response)
            }
    }
}
