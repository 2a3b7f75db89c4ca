/*
 * Passes each emitted value to the fragment's favorite handler. The value is cast to a pair of a
 * product model and an Int, and a value that is not a Pair throws.
 */
package com.privadex.daltalor.features.main.productsearch

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

internal class ProductSearchResultsFragmentObserveOnLiveData4(
    private val receiver: ProductSearchResultsFragment,
) : Function1<Any?, Unit> {
  public override fun invoke(p: Any?) {
    receiver.handleFavoriteResult(p as Pair<ProductUIModel, Int>)
  }
}
