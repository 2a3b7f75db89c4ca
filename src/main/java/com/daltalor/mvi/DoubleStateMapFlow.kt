/*
 * A cold flow of selector pairs: each collect starts collecting the wrapped state flow, and every
 * state passes through a mapping collector before it reaches the caller.
 */
package com.daltalor.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DoubleStateMapFlow(
    private val flow: Flow<State>,
    private val selector: (State) -> Any?,
    private val selector2: (State) -> Any?
): Flow<Pair<Any?, Any?>> {

    override suspend fun collect(collector: FlowCollector<Pair<Any?, Any?>>) {

        flow.collect(
            collector = DoubleStateMapCollector(
                collector = collector,
                selector = selector,
                selector2 = selector2
            )
        )
    }

}
