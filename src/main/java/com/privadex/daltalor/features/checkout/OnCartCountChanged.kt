package com.privadex.daltalor.features.checkout

/**
 * This function refreshes the cart summary with the current coupon, timeslot, wallet and payment selection
 */
fun CheckoutViewModel.onCartCountChanged() {
    val couponCode = coupon.first
    // An unselected timeslot is sent as an empty id, never null.
    val selectedTimeId = selectedDateWithTime?.timeId.orEmpty()
    val isUsingWallet = isUsingWallet
    val selectedPaymentMethod = selectedPaymentMethod
    onAction(
        CheckoutUiAction.FetchCartSummary(
            couponCode,
            selectedTimeId,
            isUsingWallet,
            selectedPaymentMethod,
        )
    )
}
