/*
 * Forwards each Boolean given to invoke to the fragment's handleLoading.
 */
package com.privadex.daltalor.features.main.productdetails.views

internal class ProductDetailsFragmentObserveOnLiveData4(
    private val receiver: ProductDetailsFragment
) : Function1<Boolean, Unit> {
    override fun invoke(model: Boolean) {
        receiver.handleLoading(model)
    }
}
