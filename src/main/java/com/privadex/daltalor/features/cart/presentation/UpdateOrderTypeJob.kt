/*
 * Switches the order type to scheduled when the address is not store-on-demand, and leaves it
 * unchanged when it is.
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.domain.models.OrderType

class UpdateOrderTypeJob(
    private val isStoreOnDemand: Boolean,
    private val viewModel: CartViewModel
) {
    suspend fun run() {
        if (!isStoreOnDemand)
            viewModel.setOrderTypeUseCase.invoke(OrderType.SCHEDULED)
    }
}
