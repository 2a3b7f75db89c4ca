/*
 * Resolves `ProductDetailsViewModel` through Koin when invoked. It uses the view model store of
 * whatever owner `ownerProducer` returns at that moment, together with the fragment's Koin scope.
 */
package com.privadex.daltalor.features.productdetails.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ProductDetailsViewModelProvider(
    private val thisViewModel: Fragment,
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ProductDetailsViewModel> {

    /**
     * All three are fixed at null. Resolution therefore uses no qualifier and no parameters, and
     * takes the fragment's default creation extras.
     */
    private val qualifier: Qualifier? = null
    private val extrasProducer: (() -> CreationExtras)? = null
    private val parameters: (() -> ParametersHolder)? = null

    override fun invoke(): ProductDetailsViewModel {
        val vm = resolveViewModel(
            ProductDetailsViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = thisViewModel.getKoinScope(),
            parameters = parameters
        )
        return vm
    }
}
