package com.daltalor.base.extenstions

import kotlinx.coroutines.flow.Flow

/**
 * Starts a new flow from the provider
 * for each retry state it receives.
 */
private class RetryableFlowStarter(
    private val flowProvider: () -> Flow<Any?>
) : suspend (RetryTrigger.State) -> Flow<Any?> {
    /**
     * State is ignored; every call invokes the provider again for its flow.
     */
    override suspend fun invoke(state: RetryTrigger.State): Flow<Any?> = flowProvider()
}
