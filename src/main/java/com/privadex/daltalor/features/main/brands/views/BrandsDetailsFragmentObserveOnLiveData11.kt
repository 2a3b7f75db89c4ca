/*
 * Bound reference to handleOutOfStockResult taking one String message. invoke casts the receiver
 * to BrandsDetailsFragment before forwarding, so it needs that fragment.
 */
package com.privadex.daltalor.features.main.brands.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BrandsDetailsFragmentObserveOnLiveData11(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrandsDetailsFragment::class.java, "handleOutOfStockResult",
    "handleOutOfStockResult(Ljava/lang/String;)V", 0
), (String) -> Unit {
    override fun invoke(message: String) {
        (receiver as BrandsDetailsFragment).handleOutOfStockResult(message)
    }
}
