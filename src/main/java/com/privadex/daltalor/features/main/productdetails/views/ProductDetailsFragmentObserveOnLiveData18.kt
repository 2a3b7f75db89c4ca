/*
 * Forwards each Boolean given to invoke to the fragment's openLoginScreenResult, the same target
 * as ObserveOnLiveData17.
 */
package com.privadex.daltalor.features.main.productdetails.views

internal class ProductDetailsFragmentObserveOnLiveData18(
    private val receiver: ProductDetailsFragment
) : Function1<Boolean, Unit> {
    override fun invoke(model: Boolean) {
        receiver.openLoginScreenResult(model)
    }
}
