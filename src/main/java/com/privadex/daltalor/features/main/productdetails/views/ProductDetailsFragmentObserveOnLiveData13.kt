/*
 * Forwards each String given to invoke to the fragment's handleOutOfStockResult, the same target
 * as ObserveOnLiveData11.
 */
package com.privadex.daltalor.features.main.productdetails.views

internal class ProductDetailsFragmentObserveOnLiveData13(
    private val receiver: ProductDetailsFragment
) : Function1<String, Unit> {
    override fun invoke(model: String) {
        receiver.handleOutOfStockResult(model)
    }
}
