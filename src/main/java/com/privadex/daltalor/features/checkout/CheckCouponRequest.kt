/*
 * Checks a coupon code through cartRepo, sending the current state's orderType along.
 */
package com.privadex.daltalor.features.checkout

suspend fun CheckoutViewModel.requestCheckCoupon(couponCode: String) =
    cartRepo.checkCoupon(
        coupon = couponCode, orderType = state.orderType
    )
