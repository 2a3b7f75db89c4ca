/*
 * Forwards each Int given to invoke to the fragment's handleTotalCartItemsResult, as
 * ObserveOnLiveData16 also does.
 */
package com.privadex.daltalor.features.main.productdetails.views

internal class ProductDetailsFragmentObserveOnLiveData15(
    private val receiver: ProductDetailsFragment
) : Function1<Int, Unit> {
    override fun invoke(model: Int) {
        receiver.handleTotalCartItemsResult(model)
    }
}
