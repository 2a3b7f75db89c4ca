/*
 * Copies one untyped value into checkout state, with classId choosing how the value is read. Id 0
 * stores a coupon code string. Id 1 copies a CheckCouponResponse field by field into a
 * CheckCouponUIModel. Any other id copies an OfferDaysResponse's four messages into an
 * OfferDaysUiModel. Ids other than 0 clear loading, and id 0 leaves it as it was. Each branch
 * casts data without checking, so a null or mismatched value fails.
 */
package com.privadex.daltalor.features.checkout

import com.privadex.daltalor.data.models.responses.CheckCouponResponse
import com.privadex.daltalor.data.models.responses.OfferDaysResponse
import com.privadex.daltalor.features.checkout.models.CheckCouponUIModel
import com.privadex.daltalor.features.checkout.models.OfferDaysUiModel

class CheckoutResponseUpdater(
    private val data: Any?, private val classId: Int
) : (CheckoutUiState) -> CheckoutUiState {

    override fun invoke(state: CheckoutUiState): CheckoutUiState {
        when (classId) {
            0 -> {
                val couponCode = data as String
                return state.copy(
                    couponCode = couponCode
                )
            }

            1 -> {
                // This branch is the one applyCheckCoupon uses, and it replaces any earlier
                // checkCouponResult.
                val response = data as CheckCouponResponse
                return state.copy(
                    isLoading = false,
                    checkCouponResult = CheckCouponUIModel(
                        status = response.status,
                        id = response.id,
                        amountType = response.amountType,
                        couponType = response.couponType,
                        coupon = response.coupon,
                        amount = response.amount,
                        minimumOrderAmount = response.minimumOrderAmount
                    )
                )
            }

            else -> {
                // Only the four message fields are copied, and daysOffers is replaced as a whole.
                val response = data as OfferDaysResponse
                return state.copy(
                    isLoading = false,
                    daysOffers = OfferDaysUiModel(
                        firstMessageAr = response.firstMessageAr,
                        firstMessageEn = response.firstMessageEn,
                        secondMessageAr = response.secondMessageAr,
                        secondMessageEn = response.secondMessageEn,
                    )
                )
            }

        }
    }

}
