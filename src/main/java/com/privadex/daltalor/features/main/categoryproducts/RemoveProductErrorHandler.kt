package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.data.models.responses.RemoveItemRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

// Errors while removing a product from a list are ignored.
suspend fun FlowCollector<RemoveItemRemoteResponse?>.handleRemoveProductError(
    exception: Throwable
) {
}
