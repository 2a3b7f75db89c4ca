/*
 * Handles a finished cart edit by writing the request's quantity onto the product with the
 * request's id, then sends the product-added-to-cart effect.
 */
package com.privadex.daltalor.features.productsearch

import com.privadex.daltalor.R
import com.privadex.daltalor.data.models.responses.AddToCartResponse
import com.privadex.daltalor.features.products.domain.EditCartProductsRequest

class EditOrderProductsDone(
    private val model: ProductsSearchViewModel,
    private val editCartProductsRequest: EditCartProductsRequest
) {
    /**
     * The response is not read, so the quantity shown comes from the request.
     */
    suspend operator fun invoke(it: AddToCartResponse) {
        model.apply {
            updateState { listProducts(editCartProductsRequest.productId) { p->
                p.copy(cartProductQuantity = editCartProductsRequest.quantity)
            } }
            sendSideEffect { ProductSearchUiEffect.ProductAddedToCart }
        }
    }
}
