package com.privadex.daltalor.features.main.brands.views

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to handleFavoriteResult. invoke passes the Boolean and Int pair unchanged to
 * that method on the receiver, which is cast to BrandsDetailsFragment.
 */
internal class BrandsDetailsFragmentObserveOnLiveData8(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrandsDetailsFragment::class.java, "handleFavoriteResult",
    "handleFavoriteResult(Lkotlin/Pair;)V", 0
), (Pair<Boolean, Int>) -> Unit {
    override fun invoke(result: Pair<Boolean, Int>) {
        (receiver as BrandsDetailsFragment).handleFavoriteResult(result)
    }
}
