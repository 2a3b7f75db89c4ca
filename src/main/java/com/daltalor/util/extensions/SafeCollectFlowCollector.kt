/*
 * Each emit checks that the collecting coroutine is still active, then throws
 * NullPointerException.
 */
package com.daltalor.util.extensions

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class SafeCollectFlowCollector<T> : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// If the coroutine was cancelled, this throws CancellationException before the line below
		// runs.
		currentCoroutineContext().ensureActive()
		throw NullPointerException()
	}
}
