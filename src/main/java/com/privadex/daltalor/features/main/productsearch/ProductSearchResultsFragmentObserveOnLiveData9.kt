/*
 * Passes each emitted value to the fragment's total count handler. Any Number is converted to Int,
 * so a Long 12 becomes 12.
 */
package com.privadex.daltalor.features.main.productsearch

internal class ProductSearchResultsFragmentObserveOnLiveData9(
    private val receiver: ProductSearchResultsFragment,
) : Function1<Any?, Unit> {
  public override fun invoke(p: Any?) {
    receiver.handleTotalCountsResult((p as Number).toInt())
  }
}
