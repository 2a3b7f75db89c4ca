/*
 * Wraps five ProductDetailsFragment callbacks in one Function1 and picks among them by classId. It
 * passes the product model captured at construction as the first argument and returns the
 * callback's result.
 */
package com.privadex.daltalor.features.main.productdetails.views

import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

internal class ProductDetailsFragmentLambda0(
    private val fragment: ProductDetailsFragment,
    private val model: ProductUIModel,
    private val classId: Int
) : Function1<Any, Any?> {
    override fun invoke(model1: Any): Any? {
        // Any classId outside 0 to 3 reaches lambda5. An argument of the wrong type throws
        // ClassCastException at its cast.
        return when(classId) {
            0 -> fragment.lambda1( model, model1 as List<*>)
            1 -> fragment.lambda2( model, model1 as List<*>)
            2 -> fragment.lambda3( model, model1 as List<*>)
            3 -> fragment.lambda4( model, model1 as ScaleGroupsUIModel.ScaleValueResponse)
            else -> fragment.lambda5( model, model1 as ScaleGroupsUIModel.ScaleValueResponse)
        }
    }
}
