/*
 * Turns each emitted list response into ProductsViewModel state: a non-null status becomes an
 * error message resource, otherwise the mapped list is published, and loading is cleared
 * afterwards.
 */
package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.R
import com.privadex.daltalor.data.models.responses.ListsRemoteResponse
import com.privadex.daltalor.features.main.lists.models.mapToListsUIModel
import kotlinx.coroutines.flow.FlowCollector

class UpdateListCollector<T>(private val model: ProductsViewModel) :
    FlowCollector<T> {
    /**
     * Emitted values must be a ListsRemoteResponse or null; any other type fails the cast.
     */
    override suspend fun emit(value: T) {
        (value as ListsRemoteResponse?)?.let { response ->
            response.status?.let { nonNullError ->
                model.addNewListErrorObserver.value = when (nonNullError.toInt()) {
                    11 -> R.string.error_lists_already_exists_response
                    else -> R.string.lists_failed_response
                }
            } ?: run {
                model.updateListObserver.value = response.mapToListsUIModel()
            }
        } ?: run {
            model.updateListObserver.value = null
        }
        // Runs on every path, so loading ends after success, error or null.
        model.setIsLoading(false)
    }
}
