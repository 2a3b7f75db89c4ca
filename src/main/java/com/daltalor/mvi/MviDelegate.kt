/*
 * Defines how state and one-off side effects are exposed to lifecycle-aware subscribers.
 * Subscribing needs a LifecycleOwner receiver, while sending needs a CoroutineScope.
 */
package com.daltalor.mvi

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty1

interface MviDelegate<STATE, ACTION, SIDE_EFFECT> {
    /**
     * Internal API used by Compose extensions to hook into side effect collection.
     */
    fun _internal_compose_ui_side_effect_collector(
        lifecycleOwner: LifecycleOwner,
        identifier: String,
        collector: (SIDE_EFFECT) -> Unit
    )

    context(LifecycleOwner)
    fun collectSideEffects(collector: (sideEffect: SIDE_EFFECT) -> Unit)

    context(LifecycleOwner)
    fun subscribeState(observer: (STATE) -> Unit)

    context(LifecycleOwner)
    /**
     * The observer gets only the value of the referenced property.
     */
    fun <T_SUB_STATE> subscribeState(selector: KProperty1<STATE, T_SUB_STATE>, observe: (T_SUB_STATE) -> Unit)

    context(LifecycleOwner)
    /**
     * Both selected values reach observe together as a pair of arguments.
     */
    fun <T, K> subscribeDoubleState(selector: (STATE) -> T, selector2: (STATE) -> K, observe: (T, K) -> Unit)

    context(CoroutineScope)
    /**
     * The effect is supplied lazily, as a lambda.
     */
    fun sendSideEffect(sideEffect: () -> SIDE_EFFECT)
}
