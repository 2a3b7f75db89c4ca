/*
 * Binds a product to one of two fragment handlers chosen by index. It passes each incoming value
 * to that handler together with the product.
 */
package com.privadex.daltalor.features.main.productsearch

import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

public class ProductSearchResultsFragmentResultFunction1(
    private val fragment: ProductSearchResultsFragment,
    private val model: ProductUIModel,
    private val classId: Int,
) : Function1<Any?, Any?> {
  public override fun invoke(value: Any?): Any? = when (classId) {
    // Index 0 takes a scale value response. Any other index takes a list of scale groups, and a
    // value of the wrong type throws.
    0 -> fragment.initializeListenerLambda10Lambda9(model, value as ScaleGroupsUIModel.ScaleValueResponse)
    else -> fragment.initializeListenerLambda10Lambda7(model, value as
        List<ScaleGroupsUIModel>)
  }
}
