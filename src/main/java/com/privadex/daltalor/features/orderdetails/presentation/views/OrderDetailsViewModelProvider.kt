/*
 * Resolves the order-details view model through Koin. Each invoke calls the owner producer for a
 * ViewModelStoreOwner, then passes that owner's store, the creation extras and the fragment's Koin
 * scope to resolveViewModel.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class OrderDetailsViewModelProvider(
    private val fragment: Fragment,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<OrderDetailsViewModel> {
    override fun invoke(): OrderDetailsViewModel =
        resolveViewModel(
            OrderDetailsViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters,
        )

    /**
     * The qualifier, the extras producer and the parameters are all fixed at null, so the view
     * model is resolved by type alone and receives no injected parameters.
     */
    private val qualifier: Qualifier? = null

    /**
     * Because this is null, invoke always falls back to the fragment's default view-model creation
     * extras.
     */
    private val extrasProducer: Function0<CreationExtras>? = null

    private val parameters: ParametersDefinition? = null
}
