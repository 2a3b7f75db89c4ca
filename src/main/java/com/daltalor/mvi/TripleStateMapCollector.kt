package com.daltalor.mvi

import kotlin.Triple
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal collector for [TripleStateMapFlow]. Applies the 3 selector functions to the
 * value received from upstream and constructs a [Triple] that is forwarded downstream.
 */
internal class TripleStateMapCollector<T>(
    private val downstream: FlowCollector<Triple<Any?, Any?, Any?>>,
    private val selector1: (T) -> Any?,
    private val selector2: (T) -> Any?,
    private val selector3: (T) -> Any?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The selectors run in order 1, 2, 3 on every upstream state, even when none of their
        // results changed.
        val triple = Triple(selector1(value), selector2(value), selector3(value))
        downstream.emit(triple)
    }
}
