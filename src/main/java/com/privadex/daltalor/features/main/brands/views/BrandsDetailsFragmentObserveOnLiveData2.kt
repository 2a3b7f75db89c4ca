/*
 * Bound reference to handleBrandSliderResult. invoke passes the list of Banners.Banner unchanged
 * to the receiver, which is cast to BrandsDetailsFragment, and returns Unit.
 */
package com.privadex.daltalor.features.main.brands.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BrandsDetailsFragmentObserveOnLiveData2(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrandsDetailsFragment::class.java, "handleBrandSliderResult",
    "handleBrandSliderResult(Ljava/util/List;)V", 0
), (List<Banners.Banner>) -> Unit {
    override fun invoke(banners: List<Banners.Banner>) {
        (receiver as BrandsDetailsFragment).handleBrandSliderResult(banners)
    }
}
