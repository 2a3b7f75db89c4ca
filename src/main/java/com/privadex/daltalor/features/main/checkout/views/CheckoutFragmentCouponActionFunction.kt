/*
 * Binds CheckoutFragment.onCouponActionClick to a receiver as a one-argument function taking a
 * CouponUIModel.
 */
package com.privadex.daltalor.features.main.checkout.views

import com.privadex.daltalor.features.common.coupons.CouponUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckoutFragmentCouponActionFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, CheckoutFragment::class.java, "onCouponActionClick",
        "onCouponActionClick(Lcom/privadex/daltalor/features/common/coupons/CouponUIModel;)V", 0
    ), (CouponUIModel) -> Unit {

    /**
     * Casts the bound receiver, so a receiver that is not a CheckoutFragment throws
     * ClassCastException.
     */
    override fun invoke(p0: CouponUIModel) {
        (receiver as CheckoutFragment).onCouponActionClick(p0)
    }
}
