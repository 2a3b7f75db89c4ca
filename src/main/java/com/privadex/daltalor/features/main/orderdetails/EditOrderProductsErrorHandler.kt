/*
 * invoke has an empty body, so a failed edit shows nothing, updates no totals and caches nothing.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.AddToCartRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

// Errors from the edit request are ignored.
private class EditOrderProductsErrorHandler {
    suspend operator fun invoke(
        flowCollector: FlowCollector<AddToCartRemoteResponse?>,
        throwable: Throwable
    ) {}
}
