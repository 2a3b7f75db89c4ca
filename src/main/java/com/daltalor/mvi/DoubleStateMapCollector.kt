/*
 * Turns each incoming state into a pair of both selector results and forwards that pair
 * downstream.
 */
package com.daltalor.mvi

import kotlinx.coroutines.flow.FlowCollector

internal class DoubleStateMapCollector<T>(
    private val collector: FlowCollector<Pair<Any?, Any?>>,
    private val selector: (State) -> Any?,
    private val selector2: (State) -> Any?
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be State, or the cast throws.
        val mapped = selector.invoke(value as State) to selector2.invoke(value)
        collector.emit(mapped)
    }
}
