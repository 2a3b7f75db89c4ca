/*
 * Ties one ProductUIModel to a callback, so that a later value reaches ProductsFragment together
 * with that product. The value is either a list of related products or a chosen scale value.
 */
package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

/**
 * Product-bound callback of [ProductsFragment]; [classId] selects which handler runs.
 */
class ProductsFragmentLambda1(
    val fragment: ProductsFragment,
    val model: ProductUIModel,
    val classId: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // classId 0 expects a List of any element type, and every other id treats the value as a
        // scale value response.
        return when (classId) {
            0 -> ProductsFragment.onRelatedProductsLoaded(fragment, model, value as List<*>)
            else -> ProductsFragment.onScaleValueSelected(
                fragment,
                model,
                value as ScaleGroupsUIModel.ScaleValueResponse
            )
        }
    }
}
