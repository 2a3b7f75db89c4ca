/*
 * Forwards each Boolean to handleEmptyProductsResult on the bound ProductsFragment. The (Z)V
 * descriptor marks one boolean parameter and no return value.
 */
package com.privadex.daltalor.features.main.categoryproducts

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [ProductsFragment.handleEmptyProductsResult].
 */
internal class ProductsFragmentObserveOnLiveData4(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    ProductsFragment::class.java,
    "handleEmptyProductsResult",
    "handleEmptyProductsResult(Z)V",
    0
), (Boolean) -> Unit {

    override fun invoke(p0: Boolean) {
        (receiver as ProductsFragment).handleEmptyProductsResult(p0)
    }
}
