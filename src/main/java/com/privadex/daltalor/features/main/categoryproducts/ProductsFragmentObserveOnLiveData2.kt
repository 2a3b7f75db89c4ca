/*
 * Forwards each List to handleProductsResult on the bound ProductsFragment. The element type is
 * star-projected and is not checked before the call.
 */
package com.privadex.daltalor.features.main.categoryproducts

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [ProductsFragment.handleProductsResult].
 */
internal class ProductsFragmentObserveOnLiveData2(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    ProductsFragment::class.java,
    "handleProductsResult",
    "handleProductsResult(Ljava/util/List;)V",
    0
), (List<*>) -> Unit {

    override fun invoke(p0: List<*>) {
        (receiver as ProductsFragment).handleProductsResult(p0)
    }
}
