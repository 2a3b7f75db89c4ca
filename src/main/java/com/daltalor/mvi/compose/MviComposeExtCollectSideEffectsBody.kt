/*
 * Hands each side effect from the delegate's collector to the latest handler in onEffect, naming
 * the screen "unknown_screen" when none is given.
 */
package com.daltalor.mvi.compose

private fun <SE : com.daltalor.mvi.MviSideEffect> collectSideEffectsBody(
    delegate: com.daltalor.mvi.MviDelegate<*, *, SE>,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    screenId: String?,
    onEffect: androidx.compose.runtime.State<(SE) -> Unit>,
) {
    delegate._internal_compose_ui_side_effect_collector(
        lifecycleOwner,
        screenId ?: "unknown_screen"
    ) { effect -> onEffect.value(effect) }
}
