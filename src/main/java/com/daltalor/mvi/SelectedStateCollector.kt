/*
 * Applies the selector to each incoming state and forwards only the selected part downstream;
 * values that are not State fail the cast.
 */
package com.daltalor.mvi

import kotlinx.coroutines.flow.FlowCollector

internal class SelectedStateCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val selector: (State) -> Any?
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        val selectedState = selector(value as State)
        collector.emit(selectedState)
    }

}
