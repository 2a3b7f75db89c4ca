/*
 * Builds or fetches a ProductMainActionsViewModel through Koin each time it is invoked, following
 * the same steps as the ProductsViewModel resolver with a different view model class. The owner
 * producer is called on every invocation, so the store is chosen at that point rather than at
 * construction. The qualifier selects among Koin definitions, and the parameters are handed to the
 * definition's factory.
 */
package com.privadex.daltalor.features.main.lists.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductsInListFragmentProductActionsLambda(private val fragment: Fragment,
                                                 private val qualifier: Qualifier?,
                                                 private val ownerProducer: () -> ViewModelStoreOwner,
                                                 private val extrasProducer: (() -> CreationExtras)?,
                                                 private val parameters: ParametersDefinition?
) : () -> ViewModel {


    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // When extrasProducer is null, the fragment's default creation extras are used instead.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            vmClass = ProductMainActionsViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = creationExtras,
            scope = fragment.getKoinScope(),
            parameters = parameters,
            qualifier = qualifier
        )
    }
}
