/*
 * Requests the current page of cart items for the state's order type.
 */
package com.privadex.daltalor.features.checkout

internal suspend fun CheckoutViewModel.fetchCartItemsResult() =
    cartRepo.getCartItemsList(state.orderType, pageNumber)
