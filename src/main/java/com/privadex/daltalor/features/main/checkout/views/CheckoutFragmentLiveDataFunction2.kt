/*
 * Binds CheckoutFragment.handleCheckCouponResult to a receiver as a one-argument function,
 * forwarding each CheckCouponUIModel it is given.
 */
package com.privadex.daltalor.features.main.checkout.views

import com.privadex.daltalor.features.main.checkout.models.CheckCouponUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckoutFragmentLiveDataFunction2(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, CheckoutFragment::class.java, "handleCheckCouponResult",
        "handleCheckCouponResult(Lcom/privadex/daltalor/features/main/checkout/models/CheckCouponUIModel;)V", 0
    ), (CheckCouponUIModel) -> Unit {

    /**
     * Throws ClassCastException if the bound receiver is not a CheckoutFragment.
     */
    override fun invoke(p0: CheckCouponUIModel) {
        (receiver as CheckoutFragment).handleCheckCouponResult(p0)
    }
}
