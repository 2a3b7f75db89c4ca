/*
 * Passes each emitted value to the fragment's out-of-stock handler. The value must be a String,
 * and a null value throws.
 */
package com.privadex.daltalor.features.main.productsearch

internal class ProductSearchResultsFragmentObserveOnLiveData7(
    private val receiver: ProductSearchResultsFragment,
) : Function1<Any?, Unit> {
  public override fun invoke(p: Any?) {
    receiver.handleOutOfStockResult(p as String)
  }
}
