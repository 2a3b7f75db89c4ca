package com.privadex.daltalor.features.checkout

import com.privadex.daltalor.data.models.responses.CartSummaryRemote

/**
 * noPrepaid forces false whatever the remote reports. The flag is set on the held cart summary, so
 * nothing is set while there is none. Loading is always cleared.
 */
class CheckoutPrepaidUpdater(
    private val noPrepaid: Boolean, private val remote: CartSummaryRemote
) : (CheckoutUiState) -> CheckoutUiState {

    override fun invoke(state: CheckoutUiState): CheckoutUiState {
        return state.copy(
            isLoading = false,
            cartSummary = state.cartSummary?.copy(isOrderPrepaid = if (noPrepaid) false else remote.isOrderPrepaid)
        )
    }

}
