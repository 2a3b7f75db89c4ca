/*
 * Forwards each String given to invoke to the fragment's handleLimitOrderResult, the same target
 * as ObserveOnLiveData14.
 */
package com.privadex.daltalor.features.main.productdetails.views

internal class ProductDetailsFragmentObserveOnLiveData12(
    private val receiver: ProductDetailsFragment
) : Function1<String, Unit> {
    override fun invoke(model: String) {
        receiver.handleLimitOrderResult(model)
    }
}
