/*
 * Hands a cart response on as a later page, not the first one.
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.data.models.responses.CartResponse

internal fun CartViewModel.handleNextPageResponse(response: CartResponse) =
    onCartItemsLoaded(isFirstPage = false, response)
