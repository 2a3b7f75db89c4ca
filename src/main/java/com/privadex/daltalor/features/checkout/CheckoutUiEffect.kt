/*
 * Defines the closed set of checkout outcomes, some carrying an order model, a payment link
 * response, a URL or Message texts, others plain objects; being sealed, a when can handle each
 * exhaustively.
 */
package com.privadex.daltalor.features.checkout

import androidx.annotation.StringRes
import com.privadex.daltalor.R
import com.privadex.daltalor.data.models.responses.GeneratePaymentLinkResponse
import com.privadex.daltalor.features.checkout.models.OrderUIModel
import com.daltalor.shared.models.Message

sealed interface CheckoutUiEffect {
    data class OrderPlacedSuccessfully(val placedOrder: OrderUIModel) : CheckoutUiEffect
    data class OnOrderCreated(val order: OrderUIModel) : CheckoutUiEffect
    data class OpenPaymentProcess(val response: GeneratePaymentLinkResponse) : CheckoutUiEffect
    /**
     * The message is a nullable String, unlike the Message fields of CouponRefused and
     * ErrorCheckOutClick, so receivers must handle its absence.
     */
    data class PaymentRequired(val message: String?) : CheckoutUiEffect
    data class CouponRefused(val message: Message) : CheckoutUiEffect
    data object SetAddress : CheckoutUiEffect
    data object NavigateToDeliveryTimeScreen : CheckoutUiEffect
    data class PaymentLinkGenerated(val paymentUrl: String) : CheckoutUiEffect
    data class ErrorCheckOutClick(val title: Message, val desc: Message) : CheckoutUiEffect
    data object ShowOutOfStockProductsDialog : CheckoutUiEffect
    data object NoProductFoundError : CheckoutUiEffect
    data object UnAvailableDeliveryNowError : CheckoutUiEffect

    // Default message is a string resource id
    data class PlaceOrderError(@StringRes val msgResId: Int = R.string.something_went_wrong) : CheckoutUiEffect

    /**
     * Data class equality uses both primary fields, so ReachedMaxOrderAmount("500") equals
     * ReachedMaxOrderAmount(R.string.reach_max_order, "500").
     */
    data class ReachedMaxOrderAmount(@StringRes val msgResId: Int, val maxOrderAmount: String) : CheckoutUiEffect {
        // Uses the default string resource id for the message
        constructor(maxOrderAmount: String) : this(R.string.reach_max_order, maxOrderAmount)
    }
}
