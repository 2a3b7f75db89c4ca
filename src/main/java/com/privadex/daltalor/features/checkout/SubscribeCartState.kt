package com.privadex.daltalor.features.checkout

import kotlinx.coroutines.flow.collectLatest

/**
 * This function refreshes the cart summary whenever the cart items count changes
 */
suspend fun CheckoutViewModel.subscribeCartState() {
    // Every emitted count triggers a refetch; the count value itself is ignored.
    cartRepo.getCartTotalItemsCount().collectLatest {
        onCartCountChanged()
    }
}
