/*
 * Passes each emitted value to the observer as a whole State.
 */
package com.daltalor.mvi

import kotlinx.coroutines.flow.FlowCollector

internal class StateObserverCollector<T>(private val observer: (State) -> Unit): FlowCollector<T> {

    override suspend fun emit(value: T) {
        observer.invoke(value as State)
    }

}
