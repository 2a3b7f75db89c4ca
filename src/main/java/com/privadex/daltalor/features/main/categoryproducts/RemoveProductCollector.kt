/*
 * Signals that a product was removed from the given list when the removal response confirms the
 * deletion.
 */
package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.data.models.responses.RemoveItemRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

class RemoveProductCollector( private val viewModel: ProductsViewModel, private val listId: Int) : FlowCollector<RemoveItemRemoteResponse?> {
    override suspend fun emit(value: RemoveItemRemoteResponse?) {
        value?.let {
            // Only deleted == true sets the pair; a null response or a false or null flag leaves
            // the observer untouched.
            if (it.deleted == true) viewModel.removeProductFromListObserver.value = Pair(
                listId, true)
        }

    }

}
