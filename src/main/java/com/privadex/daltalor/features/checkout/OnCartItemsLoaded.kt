/*
 * Folds a loaded cart page into state, either replacing or extending the item list, then advances
 * paging and flags the last page.
 */
package com.privadex.daltalor.features.checkout

import com.privadex.daltalor.data.models.responses.CartResponse
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel

internal suspend fun CheckoutViewModel.onCartItemsLoaded(
    response: CartResponse,
    shouldUpdate: Boolean,
) {
    val cartItems = response.itemsList?.map {
        it.mapToProductUIModel()
    }
    // Advanced on every load, even an empty one, so the next fetch asks for the following page.
    pageNumber++
    updateState { copy(isLoading = false) }
    // shouldUpdate replaces the whole list; otherwise a non-null page is appended to the items
    // already held.
    if (shouldUpdate) {
        updateState { copy(cartItems = cartItems.orEmpty()) }
    } else if (cartItems != null) {
        val newList = state.cartItems?.toMutableList()
        newList?.addAll(cartItems)
        updateState { copy(cartItems = newList.orEmpty()) }
    }
    // A null or empty page ends paging; a page of 3 items keeps isLastPage false.
    updateState { copy(isLastPage = cartItems.isNullOrEmpty()) }
}
