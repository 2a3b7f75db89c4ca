/*
 * Forwards each Int to handleTotalCountsResult on the bound ProductsFragment, exposing that method
 * as an (Int) -> Unit function.
 */
package com.privadex.daltalor.features.main.categoryproducts

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [ProductsFragment.handleTotalCountsResult].
 */
internal class ProductsFragmentObserveOnLiveData3(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    ProductsFragment::class.java,
    "handleTotalCountsResult",
    "handleTotalCountsResult(I)V",
    0
), (Int) -> Unit {

    /**
     * The receiver is cast to ProductsFragment at call time.
     */
    override fun invoke(p0: Int) {
        (receiver as ProductsFragment).handleTotalCountsResult(p0)
    }
}
