/*
 * Drives the out-of-stock order screen as an MVI view model whose handleActions routes each action
 * to a cart load, an order-type change or an update of the products' call-me choices. State
 * changes go through updateState copies, and one-off results leave as side effects. Loads read the
 * order type from state, so SetOrderType must come before the load it should affect. A private
 * page counter carries paging across successive loads.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.data.models.requests.UpdateOrdersIfOutOfStockRequest
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel

class OrderProductsOutOfStockViewModel(
    val cartRepo: CartRepo,
) : MviViewModel<OrderProductsOutOfStockUiState, OrderProductsOutOfStockUiAction, OrderProductsOutOfStockUiEffect>(
    OrderProductsOutOfStockUiState()
) {
    /**
     * Next page to request; it starts at 1 and rises by one after every successful load, so
     * consecutive non-reset loads fetch consecutive pages.
     */
    private var pageNumber = 1
    override fun handleActions(action: OrderProductsOutOfStockUiAction) {
        when (action) {
            is OrderProductsOutOfStockUiAction.GetCartItemsList -> getCartItemsList(action.resetPageNumber)
            is OrderProductsOutOfStockUiAction.SetOrderType -> {
                updateState(update = { copy(orderType = action.orderType) })
            }

            is OrderProductsOutOfStockUiAction.UpdateCartItems -> {
                // Each product becomes one request pairing its cartId with its callMe flag; an
                // empty product list still triggers the call.
                val orders = action.products.map {
                    UpdateOrdersIfOutOfStockRequest(
                        it.cartId,
                        it.callMe
                    )
                }
                apiCall {
                    cartRepo.updateOrderItemsIfOutOfStock(orders)
                }.onStart { updateState(update = { copy(isLoading = true) }) }
                    .onError { updateState(update = { copy(isLoading = false) }) }
                    .onSuccess {
                        updateState(update = { copy(isLoading = false) })
                        // Only an explicit true emits the success effect; false or null just ends
                        // loading.
                        if (it.updated == true) {
                            sendSideEffect { OrderProductsOutOfStockUiEffect.CartProductsUpdatedSuccessfully }
                        }
                    }.execute()
            }
        }
    }

    private fun getCartItemsList(resetPageNumber: Boolean) {

        apiCall {
            cartRepo.getCartItemsList(state.orderType, pageNumber)
        }.onStart {
            // A reset reloads the list starting from the first page
            if (resetPageNumber) pageNumber = 1
        }.onRetry {
            // A retry always restarts from page 1 instead of repeating the failed page.
            getCartItemsList(true)
        }.onSuccess {
            val products = it.itemsList?.map { it.mapToProductUIModel() }
            // For example, after page 3 loads, the next call asks for page 4.
            pageNumber++
            updateState(update = { copy(isLoading = false) })
            // A reset replaces the list and turns a null itemsList into an empty list, while a
            // non-reset load with null items leaves the list unchanged.
            if (resetPageNumber)
                updateState(update = { copy(cartItems = products.orEmpty()) })
            else if (products != null) {
                // Append the newly loaded page to the items already shown
                val cartItems = state.cartItems?.toMutableList()?.apply {
                    addAll(
                        products
                    )
                }
                updateState(update = {
                    copy(cartItems = cartItems!!)
                })
            }
        }.errorStrategy(ErrorStrategy.SCREEN).execute()
    }

}
