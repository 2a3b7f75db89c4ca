/*
 * Forwards each Boolean to openLoginScreenResult on the bound ProductsFragment, presenting that
 * method as a (Boolean) -> Unit function.
 */
package com.privadex.daltalor.features.main.categoryproducts

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [ProductsFragment.openLoginScreenResult].
 */
internal class ProductsFragmentObserveOnLiveData12(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    ProductsFragment::class.java,
    "openLoginScreenResult",
    "openLoginScreenResult(Z)V",
    0
), (Boolean) -> Unit {

    /**
     * Casting fails at call time if the receiver is not a ProductsFragment.
     */
    override fun invoke(p0: Boolean) {
        (receiver as ProductsFragment).openLoginScreenResult(p0)
    }
}
