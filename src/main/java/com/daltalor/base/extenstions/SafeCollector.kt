package com.daltalor.base.extenstions

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that checks the coroutine is still active before handling each value.
 */
class SafeCollector<T> : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Throws CancellationException before handling a value once the collecting coroutine is
        // cancelled.
        currentCoroutineContext().ensureActive()
        TODO()
    }
}
