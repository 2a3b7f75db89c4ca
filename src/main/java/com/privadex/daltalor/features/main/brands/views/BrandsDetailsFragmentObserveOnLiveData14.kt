/*
 * Bound reference to openLoginScreenResult. invoke passes the Boolean flag to that method on the
 * receiver, which is cast to BrandsDetailsFragment.
 */
package com.privadex.daltalor.features.main.brands.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BrandsDetailsFragmentObserveOnLiveData14(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrandsDetailsFragment::class.java, "openLoginScreenResult",
    "openLoginScreenResult(Z)V", 0
), (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        (receiver as BrandsDetailsFragment).openLoginScreenResult(open)
    }
}
