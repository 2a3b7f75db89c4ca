package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * [CoroutineScope] tied to this [LifecycleOwner]'s [Lifecycle].
 *
 * The scope is created once per [Lifecycle] and shared afterwards.
 *
 * This scope is bound to
 * [Dispatchers.Main.immediate][kotlinx.coroutines.MainCoroutineDispatcher.immediate]
 */
val LifecycleOwner.lifecycleScope: LifecycleCoroutineScopeImpl
    @JvmName("getLifecycleScope")
    get() {
        // Read the lifecycle once so every loop pass checks and stores into the same
        // internalScopeRef.
        val lifecycle = lifecycle
        // Repeats until a scope is either read back or stored by this call.
        while (true) {
            val existing = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            val newScope = LifecycleCoroutineScopeImpl(
                lifecycle,
                SupervisorJob() + Dispatchers.Main.immediate
            )
            // Only the scope that wins the race gets registered; otherwise the loop picks up the stored one
            if (lifecycle.internalScopeRef.compareAndSet(null, newScope)) {
                // Only the stored scope is registered; a scope that lost the race is dropped
                // without registering.
                newScope.register()
                return newScope
            }
        }
    }
