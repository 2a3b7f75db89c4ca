/*
 * Ties the two-selector state watch to the owner's lifecycle, starting a fresh collection whenever
 * the owner reaches STARTED and cancelling it when the owner falls below STARTED.
 */
package com.daltalor.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal class DoubleStateSubscription (
    private val owner: LifecycleOwner,
    private val handler: MviDelegateHandler<State, UiEvent, SideEffect>,
    private val selector: (State) -> Any?,
    private val selector2: (State) -> Any?,
    private val observe: (Any?, Any?) -> Unit
) {

    /**
     * Suspends until the lifecycle is destroyed, so call it in a coroutine that can stay suspended
     * that long.
     */
    suspend fun subscribe() {

        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {  // runs every time screen enters Active
            DoubleStateCollection(
                owner = owner,
                handler = handler,
                selector = selector,
                selector2 = selector2,
                observe = observe
            ).collect()
        }
    }
}
