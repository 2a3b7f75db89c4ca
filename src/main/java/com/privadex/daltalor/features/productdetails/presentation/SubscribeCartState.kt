/*
 * Pushes each cart item count into screen state until the flow completes.
 */
package com.privadex.daltalor.features.productdetails.presentation

private suspend fun ProductDetailsViewModel.subscribeCartState() {
  cartRepo.getCartTotalItemsCount().collect(CartTotalItemsCollector(this))
}
