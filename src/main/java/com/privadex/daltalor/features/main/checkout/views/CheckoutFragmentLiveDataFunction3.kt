/*
 * Binds CheckoutFragment.handleCreateOrderResult to a receiver as a one-argument function,
 * forwarding each OrderUIModel it is given.
 */
package com.privadex.daltalor.features.main.checkout.views

import com.privadex.daltalor.features.main.checkout.models.OrderUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckoutFragmentLiveDataFunction3(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, CheckoutFragment::class.java, "handleCreateOrderResult",
        "handleCreateOrderResult(Lcom/privadex/daltalor/features/main/checkout/models/OrderUIModel;)V", 0
    ), (OrderUIModel) -> Unit {

    /**
     * Throws ClassCastException if the bound receiver is not a CheckoutFragment.
     */
    override fun invoke(p0: OrderUIModel) {
        (receiver as CheckoutFragment).handleCreateOrderResult(p0)
    }
}
