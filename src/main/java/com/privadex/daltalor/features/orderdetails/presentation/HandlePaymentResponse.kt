/*
 * Handles a created-order response by optionally firing purchase analytics and then publishing the
 * mapped order to the UI. Loading ends only after the UI model is published.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.analytics.toEventData
import com.privadex.daltalor.data.models.responses.CreateOrderResponse
import com.privadex.daltalor.features.checkout.models.mapToCreateOrderUiModel
import com.privadex.daltalor.features.checkout.models.mapToOrderUIModel
import com.daltalor.analytics.AnalyticsData
import com.daltalor.analytics.ClientAnalyticsEvents

internal suspend fun OrderDetailsViewModel.handlePaymentResponse(
    purchaseData: AnalyticsData.Purchase?, data: CreateOrderResponse
) {
    // With no purchase data, no analytics are sent, but the UI model is still published below.
    purchaseData?.let { purchase ->
        val orderUiModel = data.order?.mapToOrderUIModel()
        val products = orderUiModel?.product
        val eventProducts = products?.map { it.toEventData() }
        // `itemsCount` matches the mapped product list, so an order with three products gives 3,
        // and a missing order gives 0.
        val purchaseFinal = purchase.copy(item = eventProducts, itemsCount = products?.size ?: 0)
        // Both events fire only when a payment-option model can be built. Otherwise the purchase
        // event is skipped as well.
        orderUiModel?.createPurchaseProductModel()?.let { addPaymentOption ->
            ClientAnalyticsEvents.fireEvents(purchaseFinal)
			ClientAnalyticsEvents.fireEvents(addPaymentOption)
        }
    }
    prePayPaymentObserver.value = data.mapToCreateOrderUiModel()
    setLoading(false)
}
