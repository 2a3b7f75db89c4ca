/*
 * Applies each non-null price from the flow to the cart UI state through ProductPriceStateUpdate,
 * while null emissions leave the state unchanged.
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.domain.models.ProductPrice

import kotlinx.coroutines.flow.FlowCollector

class TotalPricePerItemCollector(private val viewModel: CartViewModel) : FlowCollector<ProductPrice?> {
    override suspend fun emit(value: ProductPrice?) {
        if (value != null) {
            viewModel.updateState { ProductPriceStateUpdate(value, 0)(this) as CartUiState }
        }
    }
}
