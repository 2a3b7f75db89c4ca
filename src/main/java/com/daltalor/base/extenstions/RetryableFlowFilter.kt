package com.daltalor.base.extenstions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of retry states, filtered down to the RETRYING state.
 */
class RetryableFlowFilter : Flow<RetryTrigger.State> {
    /**
     * Called once per collector; suspends until this flow finishes emitting.
     */
    override suspend fun collect(collector: FlowCollector<RetryTrigger.State>) = TODO()
}
