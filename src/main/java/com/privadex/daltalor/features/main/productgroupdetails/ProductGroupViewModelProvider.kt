/*
 * Builds the product group view model on demand. Each call takes the store owner, the creation
 * extras and the Koin scope from the fragment and hands them to Koin, which returns the instance
 * held in that store or creates one.
 */
package com.privadex.daltalor.features.main.productgroupdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the ProductGroupViewModel from the fragment's Koin scope.
class ProductGroupViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ProductGroupViewModel> {
    override operator fun invoke(): ProductGroupViewModel {
        // The owner is asked on each call, so it decides which store, and therefore which shared
        // instance, is used.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            vmClass = ProductGroupViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
