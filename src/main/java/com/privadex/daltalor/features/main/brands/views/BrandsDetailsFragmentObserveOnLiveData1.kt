/*
 * Bound one-argument reference to handleBrandNameResult. invoke casts the stored receiver to
 * BrandsDetailsFragment and passes the String on, so any other receiver fails at the cast.
 */
package com.privadex.daltalor.features.main.brands.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BrandsDetailsFragmentObserveOnLiveData1(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrandsDetailsFragment::class.java, "handleBrandNameResult",
    "handleBrandNameResult(Ljava/lang/String;)V", 0
), (String) -> Unit {
    override fun invoke(brandName: String) {
        (receiver as BrandsDetailsFragment).handleBrandNameResult(brandName)
    }
}
