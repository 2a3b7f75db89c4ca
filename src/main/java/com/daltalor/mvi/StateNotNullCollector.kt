package com.daltalor.mvi

import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal collector for [StateNotNullFlow]. Forwards non-null values downstream.
 */
internal class StateNotNullCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    /**
     * Nulls are dropped here, after distinctUntilChanged upstream, so a sequence A, null, A
     * reaches downstream as A twice.
     */
    override suspend fun emit(value: Any?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
