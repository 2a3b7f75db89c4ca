/*
 * Watches two selected parts of the handler state together as one pair. Repeated pairs are
 * dropped, and each new pair goes to a collector built with the owner, handler, selectors and
 * observe.
 */
package com.daltalor.mvi

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.distinctUntilChanged

internal class DoubleStateCollection(
    private val owner: LifecycleOwner,
    private val handler: MviDelegateHandler<State, UiEvent, SideEffect>,
    private val selector: (State) -> Any?,
    private val selector2: (State) -> Any?,
    private val observe: (Any?, Any?) -> Unit
) {

    suspend fun collect() {

        DoubleStateMapFlow(
            flow = handler._stateFlow,
            selector = selector,
            selector2 = selector2
        )
            .distinctUntilChanged()
            .collect(
                collector = SubscribeDoubleStateCollector<Any?>(
                    lifecycleOwner = owner,
                    selector = selector,
                    handler = handler,
                    selector2 = selector2,
                    observe = observe
                )
            )
    }
}
