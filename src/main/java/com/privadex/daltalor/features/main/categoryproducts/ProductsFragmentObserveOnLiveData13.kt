/*
 * Forwards each Boolean to openLoginScreenResult on the bound ProductsFragment, with the same name
 * and descriptor as ProductsFragmentObserveOnLiveData12.
 */
package com.privadex.daltalor.features.main.categoryproducts

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [ProductsFragment.openLoginScreenResult].
 */
internal class ProductsFragmentObserveOnLiveData13(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    ProductsFragment::class.java,
    "openLoginScreenResult",
    "openLoginScreenResult(Z)V",
    0
), (Boolean) -> Unit {

    /**
     * The receiver is cast to ProductsFragment on every call.
     */
    override fun invoke(p0: Boolean) {
        (receiver as ProductsFragment).openLoginScreenResult(p0)
    }
}
