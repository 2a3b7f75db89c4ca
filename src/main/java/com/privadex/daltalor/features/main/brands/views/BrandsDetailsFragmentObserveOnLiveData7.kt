package com.privadex.daltalor.features.main.brands.views

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to handleEmptyProductsResult. invoke passes the Boolean to that method on the
 * receiver, which must be a BrandsDetailsFragment or the cast throws.
 */
internal class BrandsDetailsFragmentObserveOnLiveData7(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrandsDetailsFragment::class.java, "handleEmptyProductsResult",
    "handleEmptyProductsResult(Z)V", 0
), (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) {
        (receiver as BrandsDetailsFragment).handleEmptyProductsResult(isEmpty)
    }
}
