/*
 * Copies each non-null cart item count from cartRepo into view state; a null emission leaves the
 * last count in place.
 */
package com.privadex.daltalor.features.home.presentation

internal suspend fun HomeViewModel.subscribeCartStateBody() {
    cartRepo.getCartTotalItemsCount().collect { count ->
        count?.let {
            updateState { currentState ->
                currentState.copy(cartTotalItemsCount = count)
            }
        }
    }
}
