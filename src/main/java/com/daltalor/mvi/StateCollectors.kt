/*
 * Three internal suspend functions subscribe a screen to its handler's state: the whole state, one
 * property, or two selected values. Each one casts the typed handler and callbacks to the erased
 * State, UiEvent and SideEffect forms. It then hands them to a subscription or collector object
 * that does the collecting. collectSelectedState suspends in repeatOnLifecycle, which starts
 * collection each time the owner reaches STARTED and cancels it when the owner drops below. It
 * returns only once the lifecycle is destroyed.
 */
package com.daltalor.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.reflect.KProperty1

// The collectors work on erased types; these casts hand them a screen's typed handler and callbacks.

@Suppress("UNCHECKED_CAST")
internal suspend fun <STATE> collectState(
    lifecycleOwner: LifecycleOwner,
    handler: MviDelegateHandler<STATE, *, *>,
    collector: (STATE) -> Unit
) = StateSubscription(
    owner = lifecycleOwner,
    handler = handler as MviDelegateHandler<State, UiEvent, SideEffect>,
    observer = collector as (State) -> Unit
).subscribe()

/**
 * Each change of the selected value, while [lifecycleOwner] is at least STARTED, is logged and passed to [observe].
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <STATE, T> collectSelectedState(
    lifecycleOwner: LifecycleOwner,
    handler: MviDelegateHandler<STATE, *, *>,
    selector: KProperty1<STATE, T>,
    observe: (T) -> Unit
) = lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // The property reference is cast to a plain function, which works because a KProperty1 is also
    // a one-argument function of its receiver. distinctUntilChanged drops any emission equal to
    // the previous one.
    SelectedStateFlow(flow = handler._stateFlow, selector = selector as (State) -> Any?)
        .distinctUntilChanged()
        .collect(
            PartialStateLogCollector(
                owner = lifecycleOwner,
                selector = selector as (State) -> Any?,
                handler = handler as MviDelegateHandler<State, UiEvent, SideEffect>,
                observe = observe as (Any?) -> Unit
            )
        )
}

/**
 * Both selectors and the two-argument callback are erased the same way as the single-selector
 * case.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <STATE, T, K> collectDoubleState(
    lifecycleOwner: LifecycleOwner,
    handler: MviDelegateHandler<STATE, *, *>,
    selector: (STATE) -> T,
    selector2: (STATE) -> K,
    observe: (T, K) -> Unit
) = DoubleStateSubscription(
    owner = lifecycleOwner,
    handler = handler as MviDelegateHandler<State, UiEvent, SideEffect>,
    selector = selector as (State) -> Any?,
    selector2 = selector2 as (State) -> Any?,
    observe = observe as (Any?, Any?) -> Unit
).subscribe()
