/*
 * Registers a Koin module that supplies a NetworkMonitor built from the Android context.
 */
package com.daltalor.util.di

import com.daltalor.util.network_monitor.ConnectivityManagerNetworkMonitor
import com.daltalor.util.network_monitor.NetworkMonitor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val coreUtilModule = module {
    // With single, every injection of NetworkMonitor gets the same instance.
    single<NetworkMonitor> { ConnectivityManagerNetworkMonitor(androidContext()) }
}
