/*
 * Records the throwable with crashLoggingUseCase, then emits the view state the mapper builds from
 * it.
 */
package com.daltalor.base

import kotlinx.coroutines.flow.FlowCollector

private suspend fun BaseViewModel<ViewState, ViewEvent, ViewSideEffect>.emitErrorState(
    collector: FlowCollector<ViewState>,
    e: Throwable,
    errorState: (Throwable) -> ViewState
) {
    crashLoggingUseCase.record(e)
    collector.emit(errorState(e))
}
