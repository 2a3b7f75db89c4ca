/*
 * Passes each emitted value to the fragment's product list handler. The value is cast to a list of
 * product models, and a non-list value throws.
 */
package com.privadex.daltalor.features.main.productsearch

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

internal class ProductSearchResultsFragmentObserveOnLiveData1(
    private val receiver: ProductSearchResultsFragment,
) : Function1<Any?, Unit> {
  public override fun invoke(p: Any?) {
    receiver.handleProductsResult(p as List<ProductUIModel>)
  }
}
