/*
 * Gson maps each JSON key named in @SerializedName onto one property of a coupon record from the
 * server.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class CouponRemoteResponse(

    @SerializedName("id")
    var id: Int,

    @SerializedName("coupon_type_id")
    var couponType: Int,

    @SerializedName("amount")
    var amount: Int,

    @SerializedName("amount_type")
    var amountType: String,

    @SerializedName("minimum_order_amount")
    var minimumOrderAmount: Int,

    @SerializedName("max_discount_mount")
    var maximumDiscountAmount: Int?,

    @SerializedName("coupon")
    var code: String


)
