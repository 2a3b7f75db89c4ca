package com.daltalor.mvi

import androidx.lifecycle.LifecycleOwner

/**
 * All three type parameters are bounded by Any, so none can be nullable.
 */
interface MviDelegate<STATE : Any, ACTION : Any, SIDE_EFFECT : Any> {
    /**
     * Internal API used by Compose extensions to hook into side effect collection.
     */
    fun _internal_compose_ui_side_effect_collector(
        lifecycleOwner: LifecycleOwner,
        identifier: String,
        collector: suspend (SIDE_EFFECT) -> Unit
    )
}
