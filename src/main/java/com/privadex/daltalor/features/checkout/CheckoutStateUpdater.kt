package com.privadex.daltalor.features.checkout

/**
 * classId picks which flag is set. Id 7 clears the cart summary's isOrderPrepaid and leaves isLoading
 * as it was. Any id outside 0–13 sets isLoading to true.
 */
class CheckoutStateUpdater(
    private val classId: Int
) : (CheckoutUiState) -> CheckoutUiState {

    override fun invoke(state: CheckoutUiState): CheckoutUiState {
        when (classId) {
            0 -> return state.copy(isLoading = true)
            1 -> return state.copy(isLoading = false)
            2 -> return state.copy(isLoading = false)
            3 -> return state.copy(isLoading = true)
            4 -> return state.copy(isLoading = false)
            5 -> return state.copy(isLoading = false)
            6 -> return state.copy(isLoading = false)
            7 -> return state.copy(cartSummary = state.cartSummary?.copy(isOrderPrepaid = false))
            8 -> return state.copy(isLoading = true)
            9 -> return state.copy(isLoading = true)
            10 -> return state.copy(isLoading = false)
            11 -> return state.copy(isLoading = true)
            12 -> return state.copy(isLoading = false)
            13 -> return state.copy(isLoading = true)
            else -> return state.copy(isLoading = true)
        }
    }
}
