/*
 * A closed set of coupon row behaviours; callers branch on APPLY versus COPY.
 */
package com.privadex.daltalor.features.common.coupons

/**
 * What the coupon row's button does: apply the code (checkout) or copy it (cart).
 */
enum class CouponAction {
    APPLY,
    COPY
}
