/*
 * Reacts to each default-address update by refreshing the cart item count, possibly switching the
 * order type, reconciling the cart with the new region and stock, then sending the response as a
 * side effect. The count refresh, order-type job and cart clearing are launched in the view
 * model's scope, so they run alongside the rest and finish in no fixed order.
 */
package com.privadex.daltalor.features.cart.presentation

import androidx.lifecycle.viewModelScope

import com.privadex.daltalor.features.location.presentation.accesslocation.models.SetAddressResponseUIModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class DefaultAddressChangeCollector(private val viewModel: CartViewModel, private val scope: CoroutineScope) : FlowCollector<SetAddressResponseUIModel> {
    override suspend fun emit(value: SetAddressResponseUIModel) {
        viewModel.viewModelScope.launch { viewModel.getCartTotalItemsCount() }
        (value.isStoreOnDemand ?: false).let {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                UpdateOrderTypeJob(it, viewModel).run()
            }
        }
        value.apply {
            // Outside the delivery region the cart is cleared; inside it, out-of-stock items are dropped
            if (this.inRegion != true) {
                viewModel.viewModelScope.launch { viewModel.clearCartItems() }
                viewModel.updateState { copy(addressChange = false) }
            } else if (outStockItemsList.isNotEmpty()) viewModel.cartRepo.apply {
                updateOutOfStock(outStockItemsList.toMutableList())
                removeOutOfStockFromCash()
                viewModel.updateState { copy(outOfStockItemsOnAddressChange = true, addressResponse = value) }
            }
        }
        viewModel.sendSideEffect(scope) {
            copy(addressResponse = value)
        }
    }
}
