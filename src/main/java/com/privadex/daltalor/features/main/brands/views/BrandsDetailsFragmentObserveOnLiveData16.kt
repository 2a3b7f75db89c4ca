/*
 * Bound reference to handleErrorMessageResult. The pair is passed through as is, and its second
 * String may be null; the receiver must be a BrandsDetailsFragment.
 */
package com.privadex.daltalor.features.main.brands.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BrandsDetailsFragmentObserveOnLiveData16(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrandsDetailsFragment::class.java, "handleErrorMessageResult",
    "handleErrorMessageResult(Lkotlin/Pair;)V", 0
), (Pair<String, String?>) -> Unit {
    override fun invoke(error: Pair<String, String?>) {
        (receiver as BrandsDetailsFragment).handleErrorMessageResult(error)
    }
}
