/*
 * Passes each emitted value to the fragment's empty results handler. The value must be a Boolean,
 * and a null value throws.
 */
package com.privadex.daltalor.features.main.productsearch

internal class ProductSearchResultsFragmentObserveOnLiveData2(
    private val receiver: ProductSearchResultsFragment,
) : Function1<Any?, Unit> {
  public override fun invoke(p: Any?) {
    receiver.handleEmptyProductsResult((p as Boolean))
  }
}
