/*
 * Copies each emitted count into the cart view model's totalCartItems state.
 */
package com.privadex.daltalor.features.cart.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class CartTotalItemsCountCollector<T>(
    private val cartViewModel: CartViewModel
) : FlowCollector<T> {
    /**
     * A null value clears the count, and a non-null value that isn't an Int throws a
     * ClassCastException.
     */
    override suspend fun emit(value: T) {
        cartViewModel.updateState {
            copy(
                totalCartItems = value as Int?,
            )
        }
    }
}
