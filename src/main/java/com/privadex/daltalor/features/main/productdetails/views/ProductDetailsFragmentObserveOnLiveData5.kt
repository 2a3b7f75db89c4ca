/*
 * Forwards each Pair of a nullable Int and an Event<String> given to invoke to the fragment's
 * handleFavoriteResult.
 */
package com.privadex.daltalor.features.main.productdetails.views

internal class ProductDetailsFragmentObserveOnLiveData5(
    private val receiver: ProductDetailsFragment
) : Function1<Pair<Int?, Event<String>>, Unit> {
    override fun invoke(model: Pair<Int?, Event<String>>) {
        receiver.handleFavoriteResult(model)
    }
}
