package com.privadex.daltalor.features.checkout

/** Updates UI state after coupon list is fetched successfully. */
internal suspend fun CheckoutViewModel.handleCoupons(coupons: List<CouponsModel>) {
    // Set before the state update.
    isCouponsLoaded = true
    // isEmptyCoupons is true only when the list is empty and there is no pay-now tooltip text.
    updateState {
        copy(
            couponsList = coupons,
            isEmptyCoupons = coupons.isEmpty() && payNowTooltipText == null,
        )
    }
}
