/*
 * A flow of one selected part of the state: each collect collects the wrapped flow and maps every
 * state through the selector before it reaches the caller.
 */
package com.daltalor.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedStateFlow(
    private val flow: Flow<State>,
    private val selector: ((State) -> Any?)
): Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {

        flow.collect(
            collector = SelectedStateCollector(
                collector = collector,
                selector = selector
            )
        )
    }

}
