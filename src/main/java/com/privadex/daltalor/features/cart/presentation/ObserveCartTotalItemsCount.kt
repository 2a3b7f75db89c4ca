/*
 * Collects the cart count flow into state and suspends until the flow completes.
 */
package com.privadex.daltalor.features.cart.presentation

internal suspend fun CartViewModel.observeCartTotalItemsCount() {
    cartRepo.getCartTotalItemsCount().collect(CartTotalItemsCountCollector(this))
}
