/*
 * Passes each emitted value to the fragment's error message handler. The value is cast to a pair
 * of a string and a Boolean.
 */
package com.privadex.daltalor.features.main.productsearch

internal class ProductSearchResultsFragmentObserveOnLiveData13(
    private val receiver: ProductSearchResultsFragment,
) : Function1<Any?, Unit> {
  public override fun invoke(p: Any?) {
    receiver.handleErrorMessageResult(p as Pair<String, Boolean>)
  }
}
