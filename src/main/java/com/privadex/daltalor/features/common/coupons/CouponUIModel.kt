/*
 * Holds one coupon row's display data, and equality covers every constructor field, which the
 * adapter's diffing depends on.
 */
package com.privadex.daltalor.features.common.coupons

import com.privadex.daltalor.R
import com.privadex.daltalor.data.models.responses.AmountType
import com.privadex.daltalor.data.models.responses.CouponType

data class CouponUIModel(
	val id: Int,
	val couponType: CouponType,
	val minimumOrderAmount: Int,
	val maximumDiscountAmount: Int?,
	val amount: Int,
	val amountType: AmountType,
	val code: String,
	val action: CouponAction,
	val isApplied: Boolean
) {
	/**
	 * Computed once, on first read. A DISCOUNT coupon with neither PERCENTAGE nor FIXED matches no
	 * branch, because the later branches only test other coupon types, so it yields null.
	 */
	val couponTypeResId by lazy {
		when {
			couponType == CouponType.DISCOUNT && amountType == AmountType.PERCENTAGE -> R.string.percentage_off_discount
			couponType == CouponType.DISCOUNT && amountType == AmountType.FIXED -> R.string.coupon_discount
			couponType == CouponType.CASHBACK -> R.string.cashback
			couponType == CouponType.FREE_DELIVERY -> R.string.free_delivery
			couponType == CouponType.FREE_ITEM -> R.string.free_item
			couponType == CouponType.FREE_BALANCE -> R.string.free_balance
			else -> null
		}
	}
}
