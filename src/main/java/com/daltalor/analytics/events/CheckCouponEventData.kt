package com.daltalor.analytics.events

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Analytics data class for  check coupon events
 */
@Parcelize
class CheckCouponEventData(
    var status: Int,
    var id: Int,
    var amountType: String? = null,
    var couponType: String? = null,
    var amount: Double = 0.0,
    var coupon: String? = null,
    var minimumOrderAmount:String? = null
) : Parcelable
