/*
 * Gives each coupon kind a fixed integer code, from 1 to 5.
 */
package com.privadex.daltalor.data.models.responses

enum class CouponType(
    val rawValue: Int
) {
    CASHBACK(1),
    FREE_BALANCE(2),
    FREE_DELIVERY(3),
    DISCOUNT(4),
    FREE_ITEM(5)
}
