/*
 * Maps one Function1 shape onto seven fragment callbacks picked by the value index, covering list
 * updates, results, completion and product clicks.
 */
package com.privadex.daltalor.features.main.lists.views

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.lists.models.ListsUIModel

// Dispatches to the fragment callback selected by value.
class ProductsInListFragmentLambda1(private val f: ProductsInListFragment, private val value: Int): Function1<Any?, Unit> {
    override fun invoke(arg0: Any?) = when(value) {
            0 -> f.onUpdateListModel(arg0 as ListsUIModel?)
            1 -> f.onStringResult(arg0 as String?)
            // Values 2 and 3 cast to non-null Unit and Int, so a null argument fails here, unlike
            // the nullable branches.
            2 -> f.onCompleted(arg0 as Unit)
            3 -> f.onIntResult(arg0 as Int)
            4 -> f.onProductClicked(arg0 as ProductUIModel?)
            5 -> f.onProductFavoriteClicked(arg0 as ProductUIModel?)

            else -> f.onProductRemoveClicked(arg0 as ProductUIModel?)
    }
}
