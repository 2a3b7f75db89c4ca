/*
 * Gives the product actions view model to callers as a no-argument function, resolving it through
 * Koin against a store that the owner producer supplies at call time.
 */
package com.privadex.daltalor.features.main.productgroupdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the ProductMainActionsViewModel from the fragment's Koin scope.
class ProductMainActionsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ProductMainActionsViewModel> {
    override fun invoke(): ProductMainActionsViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // Custom extras take precedence when a producer is given. Otherwise the fragment's default
        // creation extras are passed, so Koin builds the view model with the fragment's own
        // creation data.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // No explicit key is passed, and the parameters function is handed over uninvoked, leaving
        // it to Koin to decide when to call it.
        return resolveViewModel(
            vmClass = ProductMainActionsViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
