package com.privadex.daltalor.features.main.brands.views

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to handleNotFavoriteResult. It has the same pair shape as the favorite
 * reference, but invoke sends the pair to this other method on the fragment.
 */
internal class BrandsDetailsFragmentObserveOnLiveData9(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrandsDetailsFragment::class.java, "handleNotFavoriteResult",
    "handleNotFavoriteResult(Lkotlin/Pair;)V", 0
), (Pair<Boolean, Int>) -> Unit {
    override fun invoke(result: Pair<Boolean, Int>) {
        (receiver as BrandsDetailsFragment).handleNotFavoriteResult(result)
    }
}
