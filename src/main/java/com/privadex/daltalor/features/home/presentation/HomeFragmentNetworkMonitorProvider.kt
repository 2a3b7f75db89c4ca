/*
 * Supplies the NetworkMonitor as a no-argument function by looking it up in the Koin scope of the
 * given component each time invoke is called.
 */
package com.privadex.daltalor.features.home.presentation

import android.content.ComponentCallbacks
import com.daltalor.util.network_monitor.NetworkMonitor
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Lazily resolves NetworkMonitor from the Koin scope of the component
class HomeFragmentNetworkMonitorProvider(private val componentCallbacks: ComponentCallbacks): Function0<Any> {
    override fun invoke(): Any {
        val scope = componentCallbacks.getKoinScope()
        val qualifier: Qualifier? = null
        val parameters: ParametersDefinition? = null
        // The null qualifier and parameters ask for the default, unnamed binding with no injection
        // parameters.
        return scope.get(NetworkMonitor::class, qualifier, parameters)
    }
}
