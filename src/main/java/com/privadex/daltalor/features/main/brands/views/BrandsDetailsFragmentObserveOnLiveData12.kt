/*
 * Bound reference to handleLimitOrderResult. Each String the function receives goes to that method
 * on the receiver, which is cast to BrandsDetailsFragment.
 */
package com.privadex.daltalor.features.main.brands.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BrandsDetailsFragmentObserveOnLiveData12(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrandsDetailsFragment::class.java, "handleLimitOrderResult",
    "handleLimitOrderResult(Ljava/lang/String;)V", 0
), (String) -> Unit {
    override fun invoke(message: String) {
        (receiver as BrandsDetailsFragment).handleLimitOrderResult(message)
    }
}
