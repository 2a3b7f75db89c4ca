/*
 * Forwards each Boolean to handleLoading on the bound ProductsFragment, exposing that method as a
 * (Boolean) -> Unit function.
 */
package com.privadex.daltalor.features.main.categoryproducts

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [ProductsFragment.handleLoading].
 */
internal class ProductsFragmentObserveOnLiveData7(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    ProductsFragment::class.java,
    "handleLoading",
    "handleLoading(Z)V",
    0
), (Boolean) -> Unit {

    override fun invoke(p0: Boolean) {
        (receiver as ProductsFragment).handleLoading(p0)
    }
}
