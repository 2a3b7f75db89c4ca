/*
 * Binds CheckoutFragment.handleSuspendAccountError to a receiver as a function taking an Int,
 * forwarded unchanged.
 */
package com.privadex.daltalor.features.main.checkout.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckoutFragmentLiveDataFunction4(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, CheckoutFragment::class.java, "handleSuspendAccountError",
        "handleSuspendAccountError(I)V", 0
    ), (Int) -> Unit {

    /**
     * A receiver that is not a CheckoutFragment makes the cast throw.
     */
    override fun invoke(p0: Int) {
        (receiver as CheckoutFragment).handleSuspendAccountError(p0)
    }
}
