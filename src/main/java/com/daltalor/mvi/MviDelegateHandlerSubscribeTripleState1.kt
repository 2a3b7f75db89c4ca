/*
 * Watches three slices of the delegate's state while the owner is at least STARTED and passes
 * their unwrapped values to one observer. Null states are skipped and each slice is deduplicated,
 * so the observer reruns only when some slice changes, and only after all three have emitted. The
 * observer's outcome then goes to onError and localError.
 */
package com.daltalor.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.daltalor.logging.log
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * Collects three partial states while [owner] is at least STARTED and passes them to [observe].
 */
private suspend fun <S : MviState, OnePS, TwoPS, ThreePS> MviDelegateHandler<S, *, *>.collectTripleState(
    owner: LifecycleOwner,
    one: (S) -> OnePartialState<OnePS>,
    two: (S) -> TwoPartialState<TwoPS>,
    three: (S) -> ThirdPartialState<ThreePS>,
    observe: (OnePS, TwoPS, ThreePS) -> Unit,
) {
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        combine(
            stateFlow.mapNotNull { state -> state?.let(one) }.distinctUntilChanged(),
            stateFlow.mapNotNull { state -> state?.let(two) }.distinctUntilChanged(),
            stateFlow.mapNotNull { state -> state?.let(three) }.distinctUntilChanged(),
        ) { oneT, twT, thT ->
            Triple(oneT, twT, thT)
        }.collect { (oneT, twT, thT) ->
            log(TAG, "Subscribe with Three Partial States: $oneT, $twT, $thT")
            // The exception is held instead of rethrown so collection keeps running, and a later
            // successful emission clears it to null.
            var unwrappingEx: Exception? = null
            try {
                observe(
                    oneT.partialState,
                    twT.partialState,
                    thT.partialState,
                )
            } catch (e: Exception) {
                unwrappingEx = e
            }
            unwrappingEx?.let {
                onError?.invoke(it)
                localError.value = it
            } ?: run {
                onError?.invoke(null)
                localError.value = null
            }
        }
    }
}
