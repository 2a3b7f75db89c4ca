/*
 * Forwards each Pair to handleFavoriteResult on the bound ProductsFragment. Neither element of the
 * pair is type-checked here before the call.
 */
package com.privadex.daltalor.features.main.categoryproducts

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [ProductsFragment.handleFavoriteResult].
 */
internal class ProductsFragmentObserveOnLiveData5(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    ProductsFragment::class.java,
    "handleFavoriteResult",
    "handleFavoriteResult(Lkotlin/Pair;)V",
    0
), (Pair<*, *>) -> Unit {

    override fun invoke(p0: Pair<*, *>) {
        (receiver as ProductsFragment).handleFavoriteResult(p0)
    }
}
