/*
 * Logs each partial state it receives, tagged with the owner's class name and the selector's
 * property name, then hands the value to observe.
 */
package com.daltalor.mvi

import androidx.lifecycle.LifecycleOwner
import com.daltalor.logging.log
import kotlinx.coroutines.flow.FlowCollector

internal class PartialStateLogCollector<T>(
    private val owner: LifecycleOwner,
    private val selector: (State) -> Any?,
    private val handler: MviDelegateHandler<State, UiEvent, SideEffect>,
    private val observe: (Any?) -> Unit
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        val className = owner.resolveClassName()

        // The logged value comes from the handler's current state, not from the received value.
        log(
            className,
            "Screen Received Partial State <- " + selector.resolvePropertyName() + " = ${selector(handler._stateFlow.value)}"
        )

        observe(value)
    }
}
