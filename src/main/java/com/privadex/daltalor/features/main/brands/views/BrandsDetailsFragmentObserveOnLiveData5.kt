package com.privadex.daltalor.features.main.brands.views

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to handleLoading. invoke passes the Boolean loading flag to that method on the
 * receiver, which is cast to BrandsDetailsFragment.
 */
internal class BrandsDetailsFragmentObserveOnLiveData5(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrandsDetailsFragment::class.java, "handleLoading",
    "handleLoading(Z)V", 0
), (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        (receiver as BrandsDetailsFragment).handleLoading(isLoading)
    }
}
