/*
 * Another bound reference to openLoginScreenResult with the same signature. invoke casts the
 * receiver to the fragment and passes the Boolean on.
 */
package com.privadex.daltalor.features.main.brands.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BrandsDetailsFragmentObserveOnLiveData15(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrandsDetailsFragment::class.java, "openLoginScreenResult",
    "openLoginScreenResult(Z)V", 0
), (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        (receiver as BrandsDetailsFragment).openLoginScreenResult(open)
    }
}
