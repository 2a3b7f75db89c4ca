/*
 * Turns a fragment callback into a one-argument function. The handler is chosen by the index fixed
 * at construction, and the value is cast to that handler's type.
 */
package com.privadex.daltalor.features.main.productsearch

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.categoryproducts.sheets.FilterSheetParametersModel

public class ProductSearchResultsFragmentResultFunction2(
    private val fragment: ProductSearchResultsFragment,
    private val classId: Int,
) : Function1<Any?, Any?> {
  /**
   * Index 0 takes filter parameters, 1 a string, and 2 and 3 a product. Any other index, such as
   * 4, sends a product to the last handler. A mismatched value type throws.
   */
  public override fun invoke(value: Any?): Any? = when (classId) {
    0 -> fragment.initializeListenerLambda18(value as FilterSheetParametersModel)
    1 -> fragment.initializeListenerLambda11(value as String)
    2 -> fragment.initializeListenerLambda13(value as ProductUIModel)
    3 -> fragment.initializeListenerLambda14(value as ProductUIModel)
    else -> fragment.initializeListenerLambda15(value as ProductUIModel)
  }
}
