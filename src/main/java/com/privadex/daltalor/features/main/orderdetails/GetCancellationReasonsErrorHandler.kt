package com.privadex.daltalor.features.main.orderdetails

import kotlinx.coroutines.flow.FlowCollector

// Errors from loading the cancellation reasons are ignored.
private class GetCancellationReasonsErrorHandler {
    /**
     * The star projection lets this handler take a collector of any element type.
     */
    suspend operator fun invoke(
        flowCollector: FlowCollector<*>,
        throwable: Throwable
    ) {}
}
