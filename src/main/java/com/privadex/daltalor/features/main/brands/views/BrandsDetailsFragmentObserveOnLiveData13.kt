/*
 * Bound reference to handleTotalCartItemsResult. invoke passes the Int count unchanged to the
 * fragment held as receiver and produces Unit.
 */
package com.privadex.daltalor.features.main.brands.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BrandsDetailsFragmentObserveOnLiveData13(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrandsDetailsFragment::class.java, "handleTotalCartItemsResult",
    "handleTotalCartItemsResult(I)V", 0
), (Int) -> Unit {
    override fun invoke(count: Int) {
        (receiver as BrandsDetailsFragment).handleTotalCartItemsResult(count)
    }
}
