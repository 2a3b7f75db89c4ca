/*
 * Reacts to a create-order response. A 901 status asks the UI for payment and passes along the
 * response's error. An order in the mapped response is reported to analytics as a purchase and as
 * products, announced to the UI, and followed by clearing the cached cart items. Loading is
 * switched off on every path that completes.
 */
package com.privadex.daltalor.features.checkout

import com.privadex.daltalor.data.models.responses.CreateOrderResponse
import com.privadex.daltalor.features.checkout.models.mapToCreateOrderUiModel
import com.daltalor.analytics.ClientAnalyticsEvents

/** Handles successful create-order response, emits effects, fires analytics and clears cache. */
internal suspend fun CheckoutViewModel.handleCreateOrderResponse(
    response: CreateOrderResponse,
) {
    val uiResponse = response.mapToCreateOrderUiModel()
    val order = uiResponse.order
    if (response.status == 901) {
        sendSideEffect { CheckoutUiEffect.PaymentRequired(response.error) }
    }
    // The two checks are independent, so a 901 response that still carries an order triggers both
    // effects.
    if (order != null) {
        // The current cart summary is paired with the order for the purchase event.
        val summary = state.cartSummary
        ClientAnalyticsEvents.fireEvents(purchaseEvent(order, summary))
        ClientAnalyticsEvents.fireEvents(order.createPurchaseProductModel())
        sendSideEffect { CheckoutUiEffect.OrderPlacedSuccessfully(order) }
        clearCartCachedItemsUseCase()
    }
    updateState { copy(isLoading = false) }
}
