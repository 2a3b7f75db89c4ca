package com.daltalor.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal flow that filters out null values before forwarding them downstream.
 * This ensures that [observe] callbacks in [SubscribeStateBlock] never receive null.
 */
internal class StateNotNullFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    /**
     * Cold: every collect starts a fresh upstream collection with its own null filter.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(StateNotNullCollector<Any?>(collector))
    }
}
