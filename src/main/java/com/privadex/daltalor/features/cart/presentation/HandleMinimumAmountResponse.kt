/*
 * Acts on the minimum-amount check that runs before checkout. When canOrder is true, it fires a
 * checkout-started analytics event built from the current cart summary and products, clears
 * loading, and navigates to checkout with the order type in the bundle. Otherwise it clears
 * loading and sends an error effect whose text carries limitMinimumAmount.
 */
package com.privadex.daltalor.features.cart.presentation

import androidx.core.os.bundleOf
import com.privadex.daltalor.R
import com.privadex.daltalor.data.models.analytics.toEventData
import com.privadex.daltalor.data.models.responses.CartGetMinAmountResponse
import com.privadex.daltalor.domain.models.OrderType
import com.daltalor.analytics.AnalyticsData
import com.daltalor.analytics.ClientAnalyticsEvents
import com.daltalor.shared.models.Message

internal fun CartViewModel.handleMinimumAmountResponse(response: CartGetMinAmountResponse) {
    with(response) {
        if (canOrder) {
            // Missing summary values fall back to "0" and 0, so the event is still sent when there
            // is no summary.
            ClientAnalyticsEvents.fireEvents(
                AnalyticsData.CheckoutStarted(
                    totalPrice = state.cartSummary?.totalPrice?.toString() ?: "0",
                    itemCount = state.cartSummary?.totalItem ?: 0,
                    item = state.cartProductsList.map { it.toEventData() }
                )
            )
        }
        // Loading is cleared on both paths, before the navigation or the error effect.
        updateState { copy(isLoading = false) }
        if (canOrder) {
            navigator.navigateWithAnimation(R.id.checkoutFragment, bundleOf("order_type" to orderType.rawValue))
        } else {
            // Only SCHEDULED uses minimum-order wording; all other types share the minimum-amount
            // text.
            val click = when (orderType) {
                OrderType.SCHEDULED -> CartUiEffect.ErrorCheckOutClick(
                    Message(R.string.minimum_order),
                    Message(R.string.you_can_order_for_less_xx_writen_by_en,
                        limitMinimumAmount.toString())
                )

                else -> CartUiEffect.ErrorCheckOutClick(
                    Message(R.string.minimum_amount),
                    Message(R.string.minimum_amount_is_xx_writen_by_en, limitMinimumAmount.toString())
                )
            }
            sendSideEffect { click }
        }
    }
}
