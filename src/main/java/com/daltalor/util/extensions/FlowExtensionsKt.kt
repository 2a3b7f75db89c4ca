package com.daltalor.util.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] while the owner is at least STARTED and passes each non-null value to [action].
 */
fun <T> LifecycleOwner.collectFlow(flow: Flow<T>, action: (T) -> Unit) {
    lifecycleScope.launch {
        // Collection is cancelled below STARTED and restarts on each return to STARTED, so cold
        // flows emit again.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Null values are dropped, so action never receives null.
            flow.collect { if (it != null) action(it) }
        }
    }
}
