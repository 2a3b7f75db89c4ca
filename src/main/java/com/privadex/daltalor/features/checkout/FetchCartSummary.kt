/*
 * Builds a cart summary request from the checkout inputs and the current order type. It then
 * collects the resulting flow with a CartSummaryCollector. Exceptions thrown upstream of the
 * collector go to handleCartSummaryError instead.
 */
package com.privadex.daltalor.features.checkout

import com.privadex.daltalor.features.checkout.domain.GetCartSummaryRequest

import kotlinx.coroutines.flow.catch

/** Requests the cart summary and collects its flow, handling errors. */
internal suspend fun CheckoutViewModel.fetchCartSummary(
    paymentType: Int,
    isWallet: Boolean,
    couponCode: String,
    timeSlotId: String,
) {
    // Captured before the request so the collector can detect an order type change that happens
    // meanwhile.
    val orderTypeId = state.orderType
    val userOnboardedOnPaymentTooltip = sessionService.userOnboardedOnPaymentTooltip()
    // isWallet is sent as 1 or 0, a paymentType of 0 becomes an empty string, and the coupon is
    // blanked when selectedPaymentMethod is 5.
    getCartSummaryUseCase(
        GetCartSummaryRequest(
            orderType = orderTypeId,
            isWallet = if (isWallet) 1 else 0,
            coupon = if (selectedPaymentMethod == 5) "" else couponCode,
            timeSlotId = timeSlotId,
            paymentType = if (paymentType == 0) "" else paymentType.toString(),
        ),
    )
        .catch { handleCartSummaryError(it) }
        .collect(CartSummaryCollector(this, orderTypeId, userOnboardedOnPaymentTooltip))
}
