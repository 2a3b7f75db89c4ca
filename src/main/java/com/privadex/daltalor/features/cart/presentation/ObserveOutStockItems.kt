/*
 * Collects the out-of-stock flow into state and suspends until the flow completes.
 */
package com.privadex.daltalor.features.cart.presentation

internal suspend fun CartViewModel.observeOutStockItems() {
    cartRepo.getOutStockItemsList().collect(OutStockItemsCollector(this))
}
