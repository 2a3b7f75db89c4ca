/*
 * Binds CheckoutFragment.handleErrorMessageResult to a receiver as a one-argument function over a
 * Pair.
 */
package com.privadex.daltalor.features.main.checkout.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckoutFragmentLiveDataFunction8(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, CheckoutFragment::class.java, "handleErrorMessageResult",
        "handleErrorMessageResult(Lkotlin/Pair;)V", 0
    ), (Pair<*, *>) -> Unit {

    /**
     * The Pair's element types are left unchecked here.
     */
    override fun invoke(p0: Pair<*, *>) {
        (receiver as CheckoutFragment).handleErrorMessageResult(p0)
    }
}
