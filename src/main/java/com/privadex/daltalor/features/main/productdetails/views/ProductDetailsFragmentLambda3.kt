/*
 * Wraps two ProductDetailsFragment callbacks in one Function4 chosen by classId; each callback
 * takes a product, a Double, a View and a Boolean.
 */
package com.privadex.daltalor.features.main.productdetails.views

import android.view.View
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

internal class ProductDetailsFragmentLambda3(
    private val fragment: ProductDetailsFragment,
    private val classId: Int
) : Function4<Any, Any, Any, Any?, Any?> {
    override fun invoke(model1: Any, model2: Any, model3: Any, model4: Any?): Any? {
        // Any classId except 0 calls lambda17. The fourth parameter is declared nullable but is
        // cast to a non-null Boolean, so a null there throws.
        return when(classId) {
            0 -> fragment.lambda16( model1 as ProductUIModel,
            model2 as Double, model3 as View, model4 as Boolean)
            else -> fragment.lambda17( model1 as ProductUIModel,
            model2 as Double, model3 as View, model4 as Boolean)
        }
    }
}
