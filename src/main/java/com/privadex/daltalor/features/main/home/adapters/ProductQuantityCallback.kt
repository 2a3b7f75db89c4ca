/*
 * Adapts an untyped four-argument quantity-change lambda into a typed onProductQuantityChanged
 * call, on ProductGroupViewHolder for classId 0 and on FeaturedProductListViewHolder for any other
 * value.
 */
package com.privadex.daltalor.features.main.home.adapters

import android.view.View
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

class ProductQuantityCallback(
    private val homeAdapter: HomeAdapter,
    private val classId: Int
) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any = when(classId) {
        // All four casts are non-null, so a null or mistyped product, quantity, view or flag
        // throws before the handler runs.
        0 -> HomeAdapter.ProductGroupViewHolder.onProductQuantityChanged(homeAdapter, p1 as ProductUIModel, p2 as Double, p3 as View, p4 as Boolean)
        else -> HomeAdapter.FeaturedProductListViewHolder.onProductQuantityChanged(homeAdapter, p1 as ProductUIModel, p2 as Double, p3 as View, p4 as Boolean)
    }
}
