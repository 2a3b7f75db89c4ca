/*
 * Adapts a view model into a flow collector by forwarding every emitted event to its handleEvents.
 */
package com.daltalor.base

import kotlinx.coroutines.flow.FlowCollector

private class EventCollector(
    private val viewModel: BaseViewModel<ViewState, ViewEvent, ViewSideEffect>
) : FlowCollector<ViewEvent> {
    override suspend fun emit(value: ViewEvent) {
        viewModel.handleEvents(value)
    }
}
