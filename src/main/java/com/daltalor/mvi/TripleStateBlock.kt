package com.daltalor.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Internal implementation that subscribes to three partial values of the [handler]'s state
 * at once, delivered together as a [Triple].
 *
 * The pipeline is: state flow → map (three selectors) → [distinctUntilChanged] → collect → [observe].
 * The collection runs while [owner] is at least [STARTED][Lifecycle.State.STARTED],
 * via `repeatOnLifecycle`.
 *
 * - Only emits when the Triple of partial states changes (thanks to [distinctUntilChanged]).
 * - Logs the property name of each selector together with its current value (see [TripleStateCollector]).
 */
internal class TripleStateBlock<Action : Any, State : Any, SideEffect : Any>(
    private val owner: LifecycleOwner,
    private val handler: MviDelegateHandler<State, Action, SideEffect>,
    private val selector1: (State) -> Any?,
    private val selector2: (State) -> Any?,
    private val selector3: (State) -> Any?,
    private val observe: (Any?, Any?, Any?) -> Unit
) {
    suspend fun start() {
        // Each return to STARTED recollects from the current state, so observe is called again
        // with the current Triple even if it did not change.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val mappedFlow = TripleStateMapFlow(
                upstream = handler._stateFlow,
                selector1 = selector1,
                selector2 = selector2,
                selector3 = selector3
            )
            // Triples are compared with equals, so a change in any one of the three values emits.
            // Nulls are not filtered and can reach observe.
            mappedFlow
                .distinctUntilChanged()
                .collect(TripleStateCollector(owner, selector1, handler, selector2, selector3, observe))
        }
    }
}
