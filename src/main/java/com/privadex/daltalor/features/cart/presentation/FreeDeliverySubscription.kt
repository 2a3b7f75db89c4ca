/*
 * Suspends while collecting the free-delivery flow, copying each emitted value into the cart UI
 * state's freeDelivery field.
 */
package com.privadex.daltalor.features.cart.presentation

class FreeDeliverySubscription(private val viewModel: CartViewModel) {
    suspend fun run() {
        viewModel.productActionsRepo.freeDelivery.collect { freeDelivery -> viewModel.updateState { copy(freeDelivery = freeDelivery) } }
    }
}
