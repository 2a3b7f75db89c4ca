/*
 * Gson model for a coupon check result: status, id, the amount with its type, and the coupon code.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * The minimum_order_amount key is kept as text, unlike the numeric amount, which is 0.0 when
 * absent.
 */
class CheckCouponRemoteResponse(
    @SerializedName("status")
    var status: Int,

    @SerializedName("id")
    var id: Int,

    @SerializedName("amount_type")
    var amountType: String? = null,

    @SerializedName("coupon_type")
    var couponType: String? = null,

    @SerializedName("amount")
    var amount: Double = 0.0,

    @SerializedName("coupon")
    var coupon: String? = null,

    @SerializedName("minimum_order_amount")
    var minimumOrderAmount: String? = null
)
