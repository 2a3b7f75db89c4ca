/*
 * invoke takes the collector and the throwable, but its empty body emits nothing and changes no
 * view model state.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.UpdateOrderRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

// Errors from the cancel-edit request are ignored.
private class CancelEditOrderErrorHandler {
    suspend operator fun invoke(
        flowCollector: FlowCollector<UpdateOrderRemoteResponse?>,
        throwable: Throwable
    ) {}
}
