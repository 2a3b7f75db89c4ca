package com.daltalor.mvi

import kotlin.Triple
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow that maps every state emitted by [upstream] to a [Triple]
 * by applying the three selectors to it.
 * Used internally as the upstream of the [TripleStateCollector].
 */
internal class TripleStateMapFlow<T>(
    private val upstream: Flow<T>,
    private val selector1: (T) -> Any?,
    private val selector2: (T) -> Any?,
    private val selector3: (T) -> Any?
) : Flow<Triple<Any?, Any?, Any?>> {

    /**
     * Cold: each collect subscribes to upstream anew, so the selectors run once per state for each
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<Triple<Any?, Any?, Any?>>) {
        upstream.collect(
            TripleStateMapCollector(
                downstream = collector,
                selector1 = selector1,
                selector2 = selector2,
                selector3 = selector3
            )
        )
    }
}
