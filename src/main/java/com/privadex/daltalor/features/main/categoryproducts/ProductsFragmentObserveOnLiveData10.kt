/*
 * Forwards each String to handleLimitOrderResult on the ProductsFragment held as receiver,
 * exposing that method as a (String) -> Unit function.
 */
package com.privadex.daltalor.features.main.categoryproducts

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [ProductsFragment.handleLimitOrderResult].
 */
internal class ProductsFragmentObserveOnLiveData10(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    ProductsFragment::class.java,
    "handleLimitOrderResult",
    "handleLimitOrderResult(Ljava/lang/String;)V",
    0
), (String) -> Unit {

    /**
     * A receiver of any other type fails at this cast.
     */
    override fun invoke(p0: String) {
        (receiver as ProductsFragment).handleLimitOrderResult(p0)
    }
}
