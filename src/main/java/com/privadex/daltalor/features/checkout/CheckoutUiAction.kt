/*
 * Defines the closed set of checkout inputs; a when over this sealed interface can cover every
 * case without an else branch.
 */
package com.privadex.daltalor.features.checkout

sealed interface CheckoutUiAction {
    data class GetCartItemsList(val resetPageNumber: Boolean = false) : CheckoutUiAction
    /**
     * Every field has a default, so FetchCartSummary() sends an empty coupon and time slot, no
     * wallet and payment type 0.
     */
    data class FetchCartSummary(val coupon: String = "", val timeSlotId: String = "", val isWallet: Boolean = false, val paymentType: Int = 0) : CheckoutUiAction
    data object FetchCoupons : CheckoutUiAction
    data object SetDeviceInfo : CheckoutUiAction
    data object SetUserOnboardedOnPaymentTooltip : CheckoutUiAction

    data class PlaceOrder(
        val timeSlotId: String,
        val paymentType: Int,
        val secondPaymentType: Int,
        val couponId: Int,
        val note: String,
        val date: String
    ) : CheckoutUiAction

    data class CheckCoupon(val coupon: String) : CheckoutUiAction

    data class SetOrderType(val orderType: Int) : CheckoutUiAction
    data class CheckOffers(val day: String, val date: String) : CheckoutUiAction
}
