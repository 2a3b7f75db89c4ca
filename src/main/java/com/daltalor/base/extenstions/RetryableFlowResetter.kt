package com.daltalor.base.extenstions

/**
 * Resets the retryTrigger's retryEvent.value
 * to IDLE for each value passed.
 */
private class RetryableFlowResetter(
    private val retryTrigger: RetryTrigger
) : suspend (Any?) -> Unit {
    /**
     * The value is ignored; every value resets the trigger to IDLE.
     */
    override suspend fun invoke(value: Any?) { retryTrigger.retryEvent.value = RetryTrigger.State.IDLE }
}
