/*
 * Lets the fragment's handleAddToCartResult be passed as a Function1 over a pair of list and
 * product models; each invoke forwards the pair to it unchanged.
 */
package com.privadex.daltalor.features.main.lists.views

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.lists.models.ListsUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleAddToCartResultReference(p: ProductsInListFragment): FunctionReferenceImpl(1, p, ProductsInListFragment::class.java, "handleAddToCartResult", "handleAddToCartResult(Lkotlin/Pair;)V", 0), Function1<Pair<ListsUIModel, ProductUIModel>, Unit> {
    /**
     * The receiver is the fragment passed to the constructor, so this cast always matches.
     */
    override fun invoke(ph: Pair<ListsUIModel, ProductUIModel>) = (this.receiver as ProductsInListFragment).handleAddToCartResult(ph)
}
