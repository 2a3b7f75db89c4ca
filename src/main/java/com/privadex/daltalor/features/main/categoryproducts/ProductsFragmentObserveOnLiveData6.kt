/*
 * Forwards each Pair to handleNotFavoriteResult on the bound ProductsFragment. The pair's element
 * types are star-projected and left unchecked here.
 */
package com.privadex.daltalor.features.main.categoryproducts

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [ProductsFragment.handleNotFavoriteResult].
 */
internal class ProductsFragmentObserveOnLiveData6(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    ProductsFragment::class.java,
    "handleNotFavoriteResult",
    "handleNotFavoriteResult(Lkotlin/Pair;)V",
    0
), (Pair<*, *>) -> Unit {

    override fun invoke(p0: Pair<*, *>) {
        (receiver as ProductsFragment).handleNotFavoriteResult(p0)
    }
}
