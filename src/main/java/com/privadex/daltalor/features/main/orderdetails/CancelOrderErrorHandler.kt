/*
 * invoke has an empty body, so a failed cancel emits nothing and leaves cancelOrderObserver and
 * the loading state unchanged.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.CancelOrderRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

// Errors from the cancel request are ignored.
private class CancelOrderErrorHandler {
    suspend operator fun invoke(
        flowCollector: FlowCollector<CancelOrderRemoteResponse?>,
        throwable: Throwable
    ) {}
}
