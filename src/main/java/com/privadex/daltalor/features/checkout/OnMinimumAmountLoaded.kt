/*
 * Acts on the minimum amount check for a place-order action. When ordering is allowed, it fires a
 * checkout-started event, builds the order request from the action and repository values, and then
 * either requests a payment link for prepaid carts or creates the order directly. When ordering is
 * not allowed, it sends an error effect whose texts depend on the order type and include the
 * minimum amount.
 */
package com.privadex.daltalor.features.checkout

import com.privadex.daltalor.R
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.data.models.analytics.toEventData
import com.privadex.daltalor.data.models.responses.CartGetMinAmountResponse
import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.features.checkout.models.mapToOrderUIModel
import com.daltalor.analytics.AnalyticsData
import com.daltalor.analytics.ClientAnalyticsEvents
import com.daltalor.shared.models.Message

internal suspend fun CheckoutViewModel.onMinimumAmountLoaded(
    response: CartGetMinAmountResponse,
    action: CheckoutUiAction.PlaceOrder,
) {
    if (response.canOrder) {
        // Missing summary values fall back to a price of "0" and 0 items in the event.
        val totalPrice = state.cartSummary?.totalPrice?.toString()
        val totalItems = state.cartSummary?.totalItem ?: 0
        // Requires cart items to be loaded, because the !! throws if state.cartItems is null.
        val analyticsItems = state.cartItems!!.map { it.toEventData() }
        ClientAnalyticsEvents.fireEvents(
            AnalyticsData.CheckoutStarted(
                totalPrice ?: "0",
                totalItems,
                analyticsItems,
            ),
        )
    }
    // Loading is cleared here and set again by each apiCall's onStart once a request begins.
    setLoading(false)

    if (response.canOrder) {
        val request = hashMapOf<String, Any>()
        request["order_type"] = state.orderType
        request["store_id"] = cartRepo.getStoreID()
        request["time_slot_id"] = action.timeSlotId
        request["city_id"] = cartRepo.getCityId()
        request["customer_address_id"] = cartRepo.getDefaultAddress()
        request["note"] = action.note
        request["date"] = action.date

        // A couponId of 0 means no coupon, so the key is left out.
        if (action.couponId != 0) request["coupon_id"] = action.couponId
        // For example, paymentType 2 with secondPaymentType 5 sends both keys, while paymentType 0
        // with secondPaymentType 5 sends payment_type 5 and no second type.
        if (action.paymentType != 0) {
            request["payment_type"] = action.paymentType
            if (action.secondPaymentType != 0) {
                request["second_payment_type"] = action.secondPaymentType
            }
        } else {
            request["payment_type"] = action.secondPaymentType
        }
        // Prepaid carts go through onGeneratePaymentLinkResponse; all other carts create the order
        // directly.
        if (state.cartSummary != null && state.cartSummary!!.isOrderPrepaid) {
            apiCall { generatePaymentLinkResult(request) }.apply {
                onStart = { setLoading(true) }
                // A failed request only clears loading; no error effect is sent from here.
                onError = { setLoading(false) }
                onSuccess = { onGeneratePaymentLinkResponse(it) }
            }.execute()
        } else {
            apiCall { createOrderResult(request) }.apply {
                onStart = { setLoading(true) }
                onError = { setLoading(false) }
                // handleCreateOrderResponse runs before loading is cleared.
                onSuccess = { response ->
                    handleCreateOrderResponse(response)
                    setLoading(false)
                }
            }.execute()
        }
    } else {
        // Scheduled orders get their own title and message for the minimum amount error
        val click = if (state.orderType == OrderType.SCHEDULED.rawValue) {
            CheckoutUiEffect.ErrorCheckOutClick(
                Message(R.string.minimum_amount),
                Message(
                    R.string.minimum_amount_is_xx_writen_by_en,
                    "${response.limitMinimumAmount}",
                ),
            )
        } else {
            CheckoutUiEffect.ErrorCheckOutClick(
                Message(R.string.minimum_order),
                Message(
                    R.string.you_can_order_for_less_xx_writen_by_en,
                    "${response.limitMinimumAmount}",
                ),
            )
        }
        // No request is made on this branch; the UI only receives the error effect.
        sendSideEffect { click }
    }
}
