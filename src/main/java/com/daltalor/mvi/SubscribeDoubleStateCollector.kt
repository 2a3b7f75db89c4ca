/*
 * Receives pairs of two selected state values, logs both selectors' names together with their
 * values, and passes the pair to observe. Types are erased to Any? so that one class can serve any
 * state type.
 */
package com.daltalor.mvi

import androidx.lifecycle.LifecycleOwner
import com.daltalor.logging.log
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalMviApi::class)
@PublishedApi
internal class SubscribeDoubleStateCollector<T>(
  private val lifecycleOwner: LifecycleOwner,
  private val selector: (Any?) -> Any?,
  private val handler: MviDelegateHandler<Any?, Any?, Any?>,
  private val selector2: (Any?) -> Any?,
  private val observe: (Any?, Any?) -> Unit
) : FlowCollector<Pair<Any?, Any?>> {
  override suspend fun emit(pair: Pair<Any?, Any?>) {
    // The logged values are recomputed from the handler's current state, not taken from the pair,
    // so they can differ if the state changed after the pair was emitted.
    log(
      lifecycleOwner.resolveClassName(),
      "Screen Received Partial Double State <- (${
        selector.resolvePropertyName()
      }=${selector(handler._stateFlow.value)} & ${
        selector2.resolvePropertyName()
      }=${selector2(handler._stateFlow.value)})"
    )
    observe(pair.first, pair.second)
  }
}
