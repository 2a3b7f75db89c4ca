/*
 * Forwards each Int to handleTotalCartItemsResult on the bound ProductsFragment. The (I)V
 * descriptor marks one int parameter and no return value.
 */
package com.privadex.daltalor.features.main.categoryproducts

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [ProductsFragment.handleTotalCartItemsResult].
 */
internal class ProductsFragmentObserveOnLiveData11(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    ProductsFragment::class.java,
    "handleTotalCartItemsResult",
    "handleTotalCartItemsResult(I)V",
    0
), (Int) -> Unit {

    override fun invoke(p0: Int) {
        (receiver as ProductsFragment).handleTotalCartItemsResult(p0)
    }
}
