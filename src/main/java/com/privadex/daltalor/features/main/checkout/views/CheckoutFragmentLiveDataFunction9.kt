/*
 * Binds CheckoutFragment.handleCouponsResult to a receiver as a function taking a List of any
 * element type.
 */
package com.privadex.daltalor.features.main.checkout.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckoutFragmentLiveDataFunction9(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, CheckoutFragment::class.java, "handleCouponsResult",
        "handleCouponsResult(Ljava/util/List;)V", 0
    ), (List<*>) -> Unit {

    /**
     * The list's elements are not type-checked here.
     */
    override fun invoke(p0: List<*>) {
        (receiver as CheckoutFragment).handleCouponsResult(p0)
    }
}
