package com.privadex.daltalor.features.checkout

/**
 * The minimum check uses the current order type.
 */
private suspend fun CheckoutViewModel.fetchMinimumAmountResult() =
    getOrderMinimumAmountUseCase("", state.orderType)
