/*
 * Handles a successful add-to-cart response: it always clears loading, and only for plain product
 * additions does it update cart quantities in state and signal the screen.
 */
package com.privadex.daltalor.features.productsearch

import com.privadex.daltalor.data.models.responses.AddToCartResponse
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.domain.AddToCartType

internal class AddProductToCartSuccess(
    private val model: ProductsSearchViewModel,
    private val request: AddToCartRequest,
) {
    suspend operator fun invoke(addToCartResponse: AddToCartResponse) {
        with(model) {
            setLoading(false)
            // Other add types only end loading; the response itself is not read.
            if (request.addToCartType == AddToCartType.ADD_PRODUCT) {
                updateState { updateCartProducts(request.productId, request.quantity) }
                sendSideEffect { ProductSearchUiEffect.ProductAddedToCart }
            }
        }
    }
}
