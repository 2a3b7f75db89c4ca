/*
 * Maps coupon responses, in order, to UI models: raw type values become enums, every item gets the
 * given action, and items whose code equals appliedCode are marked applied.
 */
package com.privadex.daltalor.features.common.coupons

import com.privadex.daltalor.data.models.responses.AmountType
import com.privadex.daltalor.data.models.responses.CouponResponse
import com.privadex.daltalor.data.models.responses.CouponType

fun List<CouponResponse>.mapToCouponUIModelList(action: CouponAction, appliedCode: String): ArrayList<CouponUIModel> =
	this.mapTo(ArrayList(this.size)) {
		CouponUIModel(
			id = it.id,
			couponType = CouponType.values().firstOrNull { couponType -> couponType.rawValue == it.couponType }!!,
			minimumOrderAmount = it.minimumOrderAmount,
			maximumDiscountAmount = it.maximumDiscountAmount,
			amount = it.amount,
			amountType = AmountType.values().firstOrNull { amountType -> amountType.rawValue == it.amountType }!!,
			code = it.code,
			action = action,
			isApplied = appliedCode == it.code
		)
	}
