/*
 * Connectivity is exposed as a StateFlow, so collectors get the current value at once.
 */
package com.daltalor.util.network_monitor

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the device currently has a usable network, updated as connectivity changes.
 */
interface NetworkMonitor {
    fun isOnline(): StateFlow<Boolean>
}
