/*
 * Binds CheckoutFragment.handleCartSummaryResult to a receiver as a one-argument function over a
 * Pair.
 */
package com.privadex.daltalor.features.main.checkout.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckoutFragmentLiveDataFunction1(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, CheckoutFragment::class.java, "handleCartSummaryResult",
        "handleCartSummaryResult(Lkotlin/Pair;)V", 0
    ), (Pair<*, *>) -> Unit {

    /**
     * The Pair's element types are left unchecked here.
     */
    override fun invoke(p0: Pair<*, *>) {
        (receiver as CheckoutFragment).handleCartSummaryResult(p0)
    }
}
