package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.features.products.presentation.models.AddToCartUIModel

import kotlinx.coroutines.flow.FlowCollector

internal class ProductActionsCollector<T>(
    private val cartViewModel: CartViewModel
) : FlowCollector<T> {
    /**
     * Each emission overwrites freeDelivery; a value that isn't AddToCartUIModel throws here.
     */
    override suspend fun emit(value: T) {
        cartViewModel.updateState {
            copy(
                freeDelivery = value as AddToCartUIModel
            )
        }
    }
}
