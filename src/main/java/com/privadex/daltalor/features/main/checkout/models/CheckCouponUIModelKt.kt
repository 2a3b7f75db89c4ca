/*
 * Converts a coupon-check response from the data layer into the checkout UI model.
 */
package com.privadex.daltalor.features.main.checkout.models

import com.privadex.daltalor.data.models.responses.CheckCouponRemoteResponse

/**
 * Each field is copied unchanged, so no value is converted or validated here.
 */
fun CheckCouponRemoteResponse.mapToCheckCouponUIModel(): CheckCouponUIModel =
    CheckCouponUIModel(
        status = this.status,
        id = this.id,
        amount = this.amount,
        amountType = this.amountType,
        couponType = this.couponType,
        coupon = this.coupon,
        minimumOrderAmount = this.minimumOrderAmount,
        )
