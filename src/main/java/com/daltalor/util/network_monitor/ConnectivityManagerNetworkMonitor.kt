/*
 * Seeds a StateFlow with the connectivity at construction, then keeps it current from
 * default-network callbacks. Collectors get a read-only view of that flow. Online here means the
 * network has Wi-Fi, cellular or Ethernet transport.
 */
package com.daltalor.util.network_monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows the default network through ConnectivityManager callbacks for the life of the app.
 */
class ConnectivityManagerNetworkMonitor(context: Context) : NetworkMonitor {

    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    /**
     * Property initialisers run in declaration order, so connectivityManager is already set when
     * isCurrentlyConnected runs here.
     */
    private val online = MutableStateFlow(isCurrentlyConnected())

    init {
        // With a null manager no callback is registered, and online stays false from its initial
        // check.
        connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                // Each capability change recomputes the flag, so a network losing all three
                // transports reads as offline. StateFlow ignores equal values, so repeats don't
                // re-emit.
                online.value = capabilities.hasUsableTransport()
            }

            override fun onLost(network: Network) {
                online.value = false
            }
        })
    }

    override fun isOnline(): StateFlow<Boolean> = online.asStateFlow()

    /**
     * A null manager, no active network or null capabilities all give false.
     */
    private fun isCurrentlyConnected(): Boolean = connectivityManager
        ?.let { it.getNetworkCapabilities(it.activeNetwork) }
        ?.hasUsableTransport() ?: false

    private fun NetworkCapabilities.hasUsableTransport(): Boolean =
        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}
