/*
 * Fetches the cart's total item count; only failures that are a NetworkError reach handleError,
 * and other failures are dropped.
 */
package com.privadex.daltalor.features.checkout

import com.daltalor.shared.models.NetworkError

private suspend fun CheckoutViewModel.fetchCartTotalItemsCount() {
    getCartTotalItemsCountUseCase()
        .onFailure {
            if (it is NetworkError) {
                handleError(it)
            }
        }
}
