/*
 * Replaces the state's coupon list with UI models mapped from the given coupon responses, using
 * the copy action.
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.data.models.responses.CouponResponse
import com.privadex.daltalor.features.common.coupons.CouponAction
import com.privadex.daltalor.features.common.coupons.mapToCouponUIModelList

suspend fun CartViewModel.`updateCoupons`(coupons: List<CouponResponse>) {
    updateState {
      copy(
        couponsList = coupons.mapToCouponUIModelList(
          action = CouponAction.COPY,
          ""
        )
      )
    }
  }
