/*
 * Fetches the coupon list from CartRepo and passes its Result, success or failure, through
 * unchanged.
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.data.models.responses.CouponResponse
import com.privadex.daltalor.features.cart.domain.CartRepo

class GetCouponsListUseCase(
    private val cartRepo: CartRepo
) : IGetCouponsListUseCase {
    override suspend fun invoke(): Result<List<CouponResponse>> {
        return cartRepo.getCoupons()
    }
}
