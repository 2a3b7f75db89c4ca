/*
 * Routes one result to a fragment callback along with the stored product, choosing the callback
 * from the value fixed at construction.
 */
package com.privadex.daltalor.features.main.lists.views

import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

// Dispatches to the fragment callback selected by value.
class ProductsInListFragmentLambda0(private val f: ProductsInListFragment, private val id: ProductUIModel, private val value: Int): Function1<Any?, Unit> {
    /**
     * Value 0 casts the argument to a nullable scale response; any other value casts it to a
     * product list, whose elements this cast does not check.
     */
    override fun invoke(arg0: Any?) = when(value) {
            0 -> f.onScaleValueResult(id, arg0 as ScaleGroupsUIModel.ScaleValueResponse?)
            else -> f.onProductsModelResult(id, arg0 as List<ProductUIModel>)
    }
}
