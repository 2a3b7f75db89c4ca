/*
 * Resolves a ProductsViewModel through Koin when invoked. It reads the store from ownerProducer on
 * every call and takes Koin's scope from the fragment. The qualifier and parameters are passed
 * through unchanged. A store that already holds a matching view model returns that one instead of
 * building a new one.
 */
package com.privadex.daltalor.features.main.lists.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.privadex.daltalor.features.main.categoryproducts.ProductsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import androidx.fragment.app.Fragment

class ProductsInListFragmentProductsLambda(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // Extras from extrasProducer take precedence, and the fragment's default creation extras
        // are used only when no producer was given.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            vmClass = ProductsViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = creationExtras,
            scope = fragment.getKoinScope(),
            parameters = parameters,
            qualifier = qualifier
        )
    }
}
