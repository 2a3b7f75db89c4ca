/*
 * Wraps Koin's view-model lookup as a no-argument function, so an instance can be passed wherever
 * a () -> OrdersListViewModel producer is expected.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.privadex.daltalor.features.main.orderslist.OrdersListViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the OrdersListViewModel through Koin in the fragment's scope.
class OrdersListViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<OrdersListViewModel> {
    /**
     * resolveViewModel is marked as Koin internal API, so calling it requires this opt-in.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): OrdersListViewModel {
        // The store comes from ownerProducer, so the owner it returns decides which instance is
        // shared. A null extrasProducer falls back to the fragment's default creation extras, the
        // key is passed as null, and parameters is forwarded uninvoked.
        return resolveViewModel(
            OrdersListViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            scope = fragment.getKoinScope(),
            parameters
        )
    }
}
