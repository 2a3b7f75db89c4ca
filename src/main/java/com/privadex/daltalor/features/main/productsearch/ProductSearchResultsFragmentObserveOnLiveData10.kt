/*
 * Passes each emitted value to the fragment's cart item total handler. Any Number is converted to
 * Int, so a Long 3 becomes 3.
 */
package com.privadex.daltalor.features.main.productsearch

internal class ProductSearchResultsFragmentObserveOnLiveData10(
    private val receiver: ProductSearchResultsFragment,
) : Function1<Any?, Unit> {
  public override fun invoke(p: Any?) {
    receiver.handleTotalCartItemsResult((p as Number).toInt())
  }
}
