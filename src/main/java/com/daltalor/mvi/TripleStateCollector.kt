package com.daltalor.mvi

import androidx.lifecycle.LifecycleOwner
import com.daltalor.logging.log
import kotlin.Triple
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal collector that extracts the three values from the [Triple] and forwards them
 * to the registered [observe] callback, after logging the name of each selected
 * property together with its current value.
 */
internal class TripleStateCollector<T>(
    private val owner: LifecycleOwner,
    private val selector1: (T) -> Any?,
    private val handler: MviDelegateHandler<T, *, *>,
    private val selector2: (T) -> Any?,
    private val selector3: (T) -> Any?,
    private val observe: (Any?, Any?, Any?) -> Unit
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Only TripleStateMapFlow feeds this collector, so the value is always a Triple.
        val (first, second, third) = value as Triple<Any?, Any?, Any?>
        val ownerClassName = owner.resolveClassName()
        val firstProperty = selector1.resolvePropertyName()
        // The logged values come from re-running the selectors on the handler's current state, not
        // from the Triple. If the state has moved on, the log can differ from what observe gets.
        val firstState = selector1(handler._stateFlow.value)
        val secondProperty = selector2.resolvePropertyName()
        val secondHandler = selector2(handler._stateFlow.value)
        val thirdProperty = selector3.resolvePropertyName()
        val thirdHandler = selector3(handler._stateFlow.value)
        ownerClassName.log("Screen Received Partial Triple State <- ($firstProperty=$firstState , $secondProperty=$secondHandler & $thirdProperty=$thirdHandler)")
        // observe receives the values that passed distinctUntilChanged.
        observe(first, second, third)
    }
}
