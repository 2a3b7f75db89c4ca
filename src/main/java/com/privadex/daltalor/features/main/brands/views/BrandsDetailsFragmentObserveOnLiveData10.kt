/*
 * Bound reference to handleAddToCartResult. invoke passes the Int and String pair unchanged to the
 * fragment held as receiver and returns nothing.
 */
package com.privadex.daltalor.features.main.brands.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BrandsDetailsFragmentObserveOnLiveData10(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrandsDetailsFragment::class.java, "handleAddToCartResult",
    "handleAddToCartResult(Lkotlin/Pair;)V", 0
), (Pair<Int, String>) -> Unit {
    override fun invoke(result: Pair<Int, String>) {
        (receiver as BrandsDetailsFragment).handleAddToCartResult(result)
    }
}
