/*
 * Wraps seven single-argument ProductDetailsFragment callbacks in one Function1, selected by
 * classId, and returns whatever the chosen callback returns.
 */
package com.privadex.daltalor.features.main.productdetails.views

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

internal class ProductDetailsFragmentLambda2(
    private val fragment: ProductDetailsFragment,
    private val classId: Int
) : Function1<Any, Any?> {
    override fun invoke(model: Any): Any? {
        // classId values 0 to 5 expect a ProductUIModel. Every other value, negatives included,
        // expects Unit and calls lambda15. A mismatched argument throws ClassCastException.
        return when(classId) {
            0 -> fragment.lambda9( model as ProductUIModel)
            1 -> fragment.lambda10( model as ProductUIModel)
            2 -> fragment.lambda11( model as ProductUIModel)
            3 -> fragment.lambda12( model as ProductUIModel)
            4 -> fragment.lambda13( model as ProductUIModel)
            5 -> fragment.lambda14( model as ProductUIModel)
            else -> fragment.lambda15( model as Unit)
        }
    }
}
