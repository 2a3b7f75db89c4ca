/*
 * Forwards each Pair to handleAddToCartResult on the bound ProductsFragment. The pair's element
 * types are star-projected and are not checked before the call.
 */
package com.privadex.daltalor.features.main.categoryproducts

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [ProductsFragment.handleAddToCartResult].
 */
internal class ProductsFragmentObserveOnLiveData8(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    ProductsFragment::class.java,
    "handleAddToCartResult",
    "handleAddToCartResult(Lkotlin/Pair;)V",
    0
), (Pair<*, *>) -> Unit {

    override fun invoke(p0: Pair<*, *>) {
        (receiver as ProductsFragment).handleAddToCartResult(p0)
    }
}
