/*
 * Applies a successful add-to-cart result to the product details screen by branching on which kind
 * of product the request targeted. It clears loading first, then sends a UI effect for that kind
 * of product. For related and complementary products, the matching product in the observed list
 * gets the requested quantity before the effect is sent, so the list already shows the new
 * quantity when the effect arrives.
 */
package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.data.models.responses.AddToCartResponse
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.domain.AddToCartType
import com.privadex.daltalor.utils.extensions.replaceFirst

fun ProductDetailsViewModel.handleAddProductToCartResponse(
    data: AddToCartResponse,
    addToCartRequest: AddToCartRequest,
) {
    // Loading is cleared before the branch, so it ends the same way for all three request types.
    setLoading(false)


    when (addToCartRequest.addToCartType) {
        // The shown product changes no local list; it only signals success.
        AddToCartType.ADD_PRODUCT -> {
            sendSideEffect { ProductDetailsUiEffect.ProductAddedToCart(addToCartRequest.productId, addToCartRequest.quantity) }
        }

        AddToCartType.ADD_RELATED_PRODUCT -> {
            val productId = addToCartRequest.productId
            // replaceFirst gets an id match and a copy that sets cartProductQuantity to the
            // requested quantity. If the list is null, it stays null because of the safe call.
            relatedProductsObserver.value =
                relatedProductsObserver.value?.replaceFirst({ it.id == productId }) {
                    it.copy(cartProductQuantity = addToCartRequest.quantity)
                }
            sendSideEffect { ProductDetailsUiEffect.RelatedProductAddedToCart(addToCartRequest) }
        }

        AddToCartType.ADD_COMPLEMENTARY_PRODUCT -> {
            val productId = addToCartRequest.productId
            complementaryProductsObserver.value =
                complementaryProductsObserver.value?.replaceFirst({ it.id == productId }) {
                    it.copy(cartProductQuantity = addToCartRequest.quantity)
                }
            sendSideEffect { ProductDetailsUiEffect.ComplementaryProductAddedToCart(addToCartRequest) }
        }
    }
}
