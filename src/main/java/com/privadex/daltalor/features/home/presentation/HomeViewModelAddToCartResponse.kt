/*
 * Finishes an add-to-cart call by clearing loading first; then only ADD_PRODUCT requests emit an
 * effect carrying the request's product and quantity, and the response itself goes unread.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.data.models.responses.AddToCartResponse
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.domain.AddToCartType

internal fun HomeViewModel.onAddToCartResponse(
    request: AddToCartRequest,
    response: AddToCartResponse
) {
    updateState { it.copy(isLoading = false) }
    if (request.addToCartType == AddToCartType.ADD_PRODUCT)
        sendSideEffect { HomeUiEffect.AddToCartModel(request.productId, request.quantity) }
}
