/*
 * Supplies the products view model as a no-argument function. Each call reads the view model store
 * from the owner producer, chooses the creation extras and passes both, with the fragment's Koin
 * scope, to Koin's resolver.
 */
package com.privadex.daltalor.features.main.productgroupdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.privadex.daltalor.features.main.categoryproducts.ProductsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the ProductsViewModel from the fragment's Koin scope.
class ProductsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ProductsViewModel> {
    override fun invoke(): ProductsViewModel {
        // Calling the owner producer at invoke time rather than at construction defers the choice
        // of store until the view model is requested.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The scope is looked up on each call and determines which Koin definitions can satisfy
        // the request.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            vmClass = ProductsViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
