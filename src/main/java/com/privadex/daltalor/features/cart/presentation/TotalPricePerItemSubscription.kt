/*
 * Suspends while routing every per-item total price emission to a TotalPricePerItemCollector.
 */
package com.privadex.daltalor.features.cart.presentation

class TotalPricePerItemSubscription(private val viewModel: CartViewModel) {
    suspend fun run() {
        viewModel.productActionsRepo.totalPricePerItem.collect(TotalPricePerItemCollector(viewModel))
    }
}
