/*
 * Applies each cart summary state from the flow to the checkout view model. Loading turns the
 * loading flag on. Success stores the mapped summary and ends loading. Error ends loading and
 * passes the error to screen-level handling. The order type captured when the request was made is
 * compared with the current one, so a late response for an earlier order type cannot overwrite the
 * summary.
 */
package com.privadex.daltalor.features.checkout

import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.data.models.responses.CartSummaryRemote
import com.privadex.daltalor.features.cart.presentation.mapToCartSummaryResponseUiModel
import com.daltalor.shared.models.Resource

import kotlinx.coroutines.flow.FlowCollector

/** Collector that processes cart summary flow state changes. */
internal class CartSummaryCollector(
        private val viewModel: CheckoutViewModel,
        private val orderTypeId: Int,
        private val userOnboardedOnPaymentTooltip: Boolean,
) : FlowCollector<Resource<CartSummaryRemote>> {

    override suspend fun emit(value: Resource<CartSummaryRemote>) {
        when (value) {
            is Resource.Loading ->
                    viewModel.updateState {
                        copy(
                                isLoading = true,
                        )
                    }
            is Resource.Success -> {
                val data = value.data
                // For example, if the request was made for type 1 and the user has since switched
                // to type 2, then 1 != 2 and the summary is dropped.
                val selectedOrderType = viewModel.state.orderType
                // Only apply the summary if the order type has not changed meanwhile
                if (orderTypeId == selectedOrderType) {
                    viewModel.updateState {
                        copy(cartSummary = data.mapToCartSummaryResponseUiModel())
                    }
                }
                // This runs whether or not the summary was applied, so a success always clears
                // loading. The tooltip flag stays true once set, and it also turns on while the
                // user is not onboarded.
                viewModel.updateState {
                    copy(
                            isLoading = false,
                            showPaymentTooltip = showPaymentTooltip || !userOnboardedOnPaymentTooltip,
                    )
                }
            }
            is Resource.Error -> {
                // Loading is cleared before the error is handed on.
                viewModel.updateState {
                    copy(isLoading = false)
                }
                viewModel.handleError(value.error, ErrorStrategy.SCREEN)
            }
        }
    }
}
