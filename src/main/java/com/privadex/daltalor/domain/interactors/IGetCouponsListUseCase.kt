/*
 * Contract that suspends and returns the coupon list wrapped in a Result.
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.data.models.responses.CouponResponse

interface IGetCouponsListUseCase {
    suspend operator fun invoke(): Result<List<CouponResponse>>
}
