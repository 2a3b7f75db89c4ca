/*
 * Binds CheckoutFragment.handleNoProductFoundError to a receiver as a function taking a Boolean
 * flag, forwarded unchanged.
 */
package com.privadex.daltalor.features.main.checkout.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckoutFragmentLiveDataFunction6(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, CheckoutFragment::class.java, "handleNoProductFoundError",
        "handleNoProductFoundError(Z)V", 0
    ), (Boolean) -> Unit {

    /**
     * A receiver that is not a CheckoutFragment makes the cast throw.
     */
    override fun invoke(p0: Boolean) {
        (receiver as CheckoutFragment).handleNoProductFoundError(p0)
    }
}
