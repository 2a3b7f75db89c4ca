/*
 * Routes an add-list response: a non-null status marks an error, otherwise the response, which may
 * be null, is mapped to the new list's UI model.
 */
package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.R
import com.privadex.daltalor.data.models.responses.ListsRemoteResponse
import com.privadex.daltalor.features.main.lists.models.mapToListsUIModel
import kotlinx.coroutines.flow.FlowCollector

class CallAddNewListApiCollector(var model: ProductsViewModel) : FlowCollector<ListsRemoteResponse?> {
    override suspend fun emit(value: ListsRemoteResponse?) {
        val status = value?.status
        // Status 11 posts limited_lists; any other status, such as 3, posts list_name_unique.
        if (value != null && status != null) {
            model.addNewListErrorObserver.value =
                if (status.toInt() == 11) R.string.limited_lists else R.string.list_name_unique
        } else model.addNewListObserver.value = value?.mapToListsUIModel()
    }
}
