/*
 * Feeds every value of the handler's state flow to the observer, whole and unfiltered.
 */
package com.daltalor.mvi

internal class StateCollection(
    private val handler: MviDelegateHandler<State, UiEvent, SideEffect>,
    private val observer: (State) -> Unit
) {

    suspend fun collect() {
        handler._stateFlow.collect(StateObserverCollector(observer = observer))
    }
}
