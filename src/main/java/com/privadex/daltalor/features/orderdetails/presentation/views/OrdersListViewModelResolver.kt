/*
 * Resolves OrdersListViewModel through Koin each time it is invoked, so it can stand in wherever a
 * () -> OrdersListViewModel producer is taken. The view model is stored in the ViewModelStore of
 * whatever owner ownerProducer returns, while the Koin scope and default extras come from the
 * fragment.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.privadex.daltalor.features.orderslist.presentation.OrdersListViewModel
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OrdersListViewModelResolver(private val fragment: Fragment, private val ownerProducer: () -> ViewModelStoreOwner) : Function0<OrdersListViewModel> {
    /**
     * These three are fixed to null, so resolution uses the type alone, the fragment's default
     * creation extras and no parameters.
     */
    private val qualifier: Qualifier? = null
    private val extrasProducer: (() -> CreationExtras)? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): OrdersListViewModel {
        return resolveViewModel(
            OrdersListViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: this.fragment.defaultViewModelCreationExtras,
            this.qualifier,
            this.fragment.getKoinScope(),
            this.parameters
        )
    }
}
