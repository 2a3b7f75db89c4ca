package com.privadex.daltalor.features.main.brands.views

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to handleTotalCountsResult. Each Int the function receives goes unchanged to
 * that method on the fragment held as receiver.
 */
internal class BrandsDetailsFragmentObserveOnLiveData6(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrandsDetailsFragment::class.java, "handleTotalCountsResult",
    "handleTotalCountsResult(I)V", 0
), (Int) -> Unit {
    override fun invoke(count: Int) {
        (receiver as BrandsDetailsFragment).handleTotalCountsResult(count)
    }
}
