/*
 * Receives each cart item count from a flow and writes it, null included, into the view model's
 * totalCartItems state.
 */
package com.privadex.daltalor.features.productsearch

import kotlinx.coroutines.flow.FlowCollector

internal class CartCountCollector(
    private val viewModel: ProductsSearchViewModel,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        viewModel.updateState { copy(totalCartItems = value) }
    }
}
