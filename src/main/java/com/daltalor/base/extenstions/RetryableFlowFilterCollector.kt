/*
 * Collector of retry-trigger states that does something only for the RETRYING value.
 */
package com.daltalor.base.extenstions

import kotlinx.coroutines.flow.FlowCollector

// Passes on only RETRYING states
class RetryableFlowFilterCollector<T> : FlowCollector<RetryTrigger.State> {
    override suspend fun emit(value: RetryTrigger.State) {
        // Plain equality check, so IDLE and any other state returns with nothing done.
        if (value == RetryTrigger.State.RETRYING) {
            TODO()
        }
    }
}
