/*
 * Handles the payment link response. When the response already holds a created order, it fires
 * purchase analytics, tells the UI about the order and clears the cached cart items. Otherwise, a
 * non-empty payment URL opens the payment process. Loading is cleared in every case.
 */
package com.privadex.daltalor.features.checkout

import com.privadex.daltalor.data.models.responses.GeneratePaymentLinkResponse
import com.privadex.daltalor.features.checkout.models.mapToOrderUIModel
import com.daltalor.analytics.ClientAnalyticsEvents

internal suspend fun CheckoutViewModel.onGeneratePaymentLinkResponse(response: GeneratePaymentLinkResponse) {
    val createdOrderResponse = response.createdOrderResponse
    // A created order takes precedence, so any payment URL in the same response is not opened.
    if (createdOrderResponse != null) {
        val createdOrderModel = createdOrderResponse.mapToOrderUIModel()
        ClientAnalyticsEvents.fireEvents(purchaseEvent(createdOrderModel, state.cartSummary))
        ClientAnalyticsEvents.fireEvents(createdOrderModel.createPurchaseProductModel())
        sendSideEffect { CheckoutUiEffect.OnOrderCreated(createdOrderModel) }
        clearCartCachedItemsUseCase()
    } else {
        // With neither a created order nor a payment URL, no effect is sent and only loading is
        // cleared.
        if (!response.paymentUrl.isNullOrEmpty()) {
            sendSideEffect { CheckoutUiEffect.OpenPaymentProcess(response) }
        }
    }
    updateState { copy(isLoading = false) }
}
