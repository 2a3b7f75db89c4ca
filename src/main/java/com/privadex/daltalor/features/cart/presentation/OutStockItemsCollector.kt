/*
 * Replaces the out-of-stock product list in the cart view model's state with each emitted list.
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

import kotlinx.coroutines.flow.FlowCollector

internal class OutStockItemsCollector<T>(
    private val cartViewModel: CartViewModel
) : FlowCollector<T> {
    /**
     * The element type isn't checked at runtime, so only a value that isn't a List throws here.
     */
    override suspend fun emit(value: T) {
        cartViewModel.updateState {
            copy(
                outOfStockProductsList = value as List<ProductUIModel>,
            )
        }
    }
}
