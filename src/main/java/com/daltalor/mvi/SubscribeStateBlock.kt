package com.daltalor.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Internal implementation that orchestrates state subscription with the following pipeline:
 * [StateFlow] → map (selector) → distinctUntilChanged → filterNotNull → collect → observe.
 *
 * - Ensures the collection happens within the Android lifecycle ([STARTED][Lifecycle.State.STARTED])
 *   via `repeatOnLifecycle`.
 * - Delegates the mapping to [SubscribeStateMapFlow] and the collection to [SubscribeStateCollector].
 */
internal class SubscribeStateBlock<Action : Any, State : Any, SideEffect : Any>(
    private val owner: LifecycleOwner,
    private val handler: MviDelegateHandler<State, Action, SideEffect>,
    private val selector: (State) -> Any?,
    private val observe: (Any) -> Unit
) {
    suspend fun start() {
        // repeatOnLifecycle cancels this block below STARTED and reruns it on each return to
        // STARTED, suspending until the owner is destroyed. Each rerun rebuilds the flows, and the
        // StateFlow replays its current value, so observe receives the current selection again
        // after every restart.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val mappedFlow = SubscribeStateMapFlow(
                upstream = handler._stateFlow,
                selector = selector
            )
            // distinctUntilChanged runs before the null filter, so a null in between does not stop
            // a repeated value from being delivered again.
            val filteredFlow = StateNotNullFlow(
                upstream = mappedFlow.distinctUntilChanged()
            )
            filteredFlow.collect(SubscribeStateCollector(owner, selector, handler, observe))
        }
    }
}
