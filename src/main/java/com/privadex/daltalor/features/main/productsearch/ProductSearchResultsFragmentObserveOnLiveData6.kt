/*
 * Passes each emitted value to the fragment's add-to-cart handler. The value is cast to a pair of
 * a string and an Int.
 */
package com.privadex.daltalor.features.main.productsearch

internal class ProductSearchResultsFragmentObserveOnLiveData6(
    private val receiver: ProductSearchResultsFragment,
) : Function1<Any?, Unit> {
  public override fun invoke(p: Any?) {
    receiver.handleAddToCartResult(p as Pair<String, Int>)
  }
}
