/*
 * Posts true to removeListObserver only when the response reports deleted == true, then clears
 * isLoading.
 */
package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.data.models.responses.RemoveItemRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

class DeleteListCollector(var model: ProductsViewModel) :
    FlowCollector<RemoveItemRemoteResponse?> {
    override suspend fun emit(value: RemoveItemRemoteResponse?) {
        if (value!=null && value.deleted == true)
            model.removeListObserver.value = true
        // Runs on every emission, including null or not-deleted responses.
        model.isLoading = false
    }
}
