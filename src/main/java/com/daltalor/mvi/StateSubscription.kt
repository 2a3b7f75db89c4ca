/*
 * Ties whole-state observation to the owner's lifecycle: each time the owner reaches STARTED a new
 * collection begins, and it is cancelled when the owner drops below STARTED.
 */
package com.daltalor.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal class StateSubscription(
    private val owner: LifecycleOwner,
    private val handler: MviDelegateHandler<State, UiEvent, SideEffect>,
    private val observer: (State) -> Unit
) {

    /**
     * Suspends until the lifecycle is destroyed.
     */
    suspend fun subscribe() {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {  // runs every time screen enters Active
            StateCollection(
                handler = handler,
                observer = observer
            ).collect()
        }
    }

}
