/*
 * Emits the given initial view state into the receiving flow collector.
 */
package com.daltalor.base

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ViewState>.emitInitialState(initialState: ViewState) {
    emit(initialState)
}
