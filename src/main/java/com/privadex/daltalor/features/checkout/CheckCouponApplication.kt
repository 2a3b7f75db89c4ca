/*
 * Maps a coupon-check response into checkout state through CheckoutResponseUpdater classId 1,
 * which also clears loading.
 */
package com.privadex.daltalor.features.checkout

import com.privadex.daltalor.data.models.responses.CheckCouponResponse

fun CheckoutViewModel.applyCheckCoupon(response: CheckCouponResponse) {
    updateState { CheckoutResponseUpdater(data = response, classId = 1)(it) }
}
