/*
 * Mutable coupon-check result; status and id are required, while the other fields default to null
 * or 0.0.
 */
package com.privadex.daltalor.features.main.checkout.models

data class CheckCouponUIModel (
    var status:Int,
    var id:Int,
    var amountType:String? = null,
    var couponType:String? = null,
    var amount:Double = 0.0,
    var coupon:String? = null,
    var minimumOrderAmount:String? = null
)
