/*
 * Parcelable holder for a coupon check's outcome so it can travel in Android bundles; amount
 * defaults to zero.
 */
package com.privadex.daltalor.features.checkout.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckCouponUIModel(
    var status: Int,
    var id: Int,
    var amountType: String? = null,
    var couponType: String? = null,
    var amount: Double = 0.0,
    var coupon: String? = null,
    var minimumOrderAmount: String? = null
) : Parcelable
