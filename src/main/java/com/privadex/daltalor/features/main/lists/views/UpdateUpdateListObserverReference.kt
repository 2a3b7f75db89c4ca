/*
 * Binds updateUpdateListObserver of a fragment as a Function1 over a ListsUIModel; invoke passes
 * the model through, and the descriptor names that method's full parameter type.
 */
package com.privadex.daltalor.features.main.lists.views

import com.privadex.daltalor.features.main.lists.models.ListsUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateUpdateListObserverReference(p: ProductsInListFragment): FunctionReferenceImpl(1, p, ProductsInListFragment::class.java, "updateUpdateListObserver", "updateUpdateListObserver(Lcom/privadex/daltalor/features/main/lists/models/ListsUIModel;)V", 0), Function1<ListsUIModel, Unit> {
    override fun invoke(ph: ListsUIModel) = (this.receiver as ProductsInListFragment).updateUpdateListObserver(ph)
}
