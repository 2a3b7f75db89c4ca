/*
 * Hands a cart response on as the first page, then clears the loading flag.
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.data.models.responses.CartResponse

internal fun CartViewModel.handleInitialCartItemsResponse(response: CartResponse) {
    onCartItemsLoaded(isFirstPage = true, response)
    updateState { copy(isLoading = false) }
}
