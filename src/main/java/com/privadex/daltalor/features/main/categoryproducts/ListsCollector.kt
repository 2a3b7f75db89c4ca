/*
 * Maps each lists response to UI models and publishes them to the view model, paired with false.
 */
package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.data.models.responses.ListsDataRemoteResponse
import com.privadex.daltalor.features.main.lists.models.mapToListsUIModel
import kotlinx.coroutines.flow.FlowCollector

class ListsCollector(
    private val viewModel: ProductsViewModel
) : FlowCollector<ListsDataRemoteResponse?> {
    override suspend fun emit(value: ListsDataRemoteResponse?) {
        // A null response or null lists field gives an empty list, so the observer never receives
        // null here.
        viewModel.listProductsObserver.value =
            Pair(
                value?.lists?.map { it.mapToListsUIModel() } ?: listOf(),
                false
            )
    }

}
