/*
 * Queries the order minimum amount for the state's current order type.
 */
package com.privadex.daltalor.features.checkout

internal suspend fun CheckoutViewModel.fetchMinimumAmountResult() =
    getOrderMinimumAmountUseCase("", state.orderType)
