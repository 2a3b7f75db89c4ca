/*
 * Forwards each String to handleOutOfStockResult on the bound ProductsFragment. The descriptor
 * takes a java.lang.String and returns nothing.
 */
package com.privadex.daltalor.features.main.categoryproducts

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [ProductsFragment.handleOutOfStockResult].
 */
internal class ProductsFragmentObserveOnLiveData9(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    ProductsFragment::class.java,
    "handleOutOfStockResult",
    "handleOutOfStockResult(Ljava/lang/String;)V",
    0
), (String) -> Unit {

    override fun invoke(p0: String) {
        (receiver as ProductsFragment).handleOutOfStockResult(p0)
    }
}
