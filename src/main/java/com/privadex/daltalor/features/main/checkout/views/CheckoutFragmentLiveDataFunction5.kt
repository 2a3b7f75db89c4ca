/*
 * Binds CheckoutFragment.handleUnAvailableDeliveryNowError to a receiver as a function taking a
 * Boolean flag, forwarded unchanged.
 */
package com.privadex.daltalor.features.main.checkout.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckoutFragmentLiveDataFunction5(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, CheckoutFragment::class.java, "handleUnAvailableDeliveryNowError",
        "handleUnAvailableDeliveryNowError(Z)V", 0
    ), (Boolean) -> Unit {

    /**
     * A receiver that is not a CheckoutFragment makes the cast throw.
     */
    override fun invoke(p0: Boolean) {
        (receiver as CheckoutFragment).handleUnAvailableDeliveryNowError(p0)
    }
}
