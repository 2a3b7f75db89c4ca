/*
 * A Koin definition function fixes its id at construction and picks the object to build on each
 * invocation. The monitor takes the Android context from the scope. The use case resolves
 * OrderDetailsRepo from the same scope, so that repo must be declared wherever this definition is
 * used.
 */
package com.daltalor.util.di

import com.privadex.daltalor.domain.interactors.UpdateOrderProductQuantityUseCase
import com.privadex.daltalor.features.orderdetails.data.OrderDetailsRepo
import com.daltalor.util.network_monitor.ConnectivityManagerNetworkMonitor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Shared single definition: id 0 builds the network monitor, any other id the order quantity use case.
class CoreUtilDefinitions(private val classId: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Returns a new object on every call; any caching comes from the Koin definition holding this
     * function.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Only id 0 builds the monitor; every other value, including negatives, builds the use
        // case.
        when (classId) {
            // androidContext() throws if Koin was started without an Android context. The
            // ParametersHolder is never read, so parameters passed at get() time are ignored.
            0 -> return ConnectivityManagerNetworkMonitor(scope.androidContext())
            else -> return UpdateOrderProductQuantityUseCase(
                    scope.get<OrderDetailsRepo>(),
                )
        }
    }
}
