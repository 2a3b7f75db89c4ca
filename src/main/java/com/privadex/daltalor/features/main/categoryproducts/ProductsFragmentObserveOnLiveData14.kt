/*
 * Forwards each Pair to handleErrorMessageResult on the bound ProductsFragment. The pair's element
 * types are star-projected, so nothing here checks them.
 */
package com.privadex.daltalor.features.main.categoryproducts

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [ProductsFragment.handleErrorMessageResult].
 */
internal class ProductsFragmentObserveOnLiveData14(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    ProductsFragment::class.java,
    "handleErrorMessageResult",
    "handleErrorMessageResult(Lkotlin/Pair;)V",
    0
), (Pair<*, *>) -> Unit {

    override fun invoke(p0: Pair<*, *>) {
        (receiver as ProductsFragment).handleErrorMessageResult(p0)
    }
}
