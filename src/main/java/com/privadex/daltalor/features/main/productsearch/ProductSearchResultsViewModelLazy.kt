/*
 * Acts as a factory lambda that, on each call, gets a ViewModel from Koin for the owner that
 * ownerProducer supplies. It reads that owner's store, uses extras from extrasProducer when given
 * and otherwise the defaults of thisViewModel, and takes the Koin scope of thisViewModel.
 */
package com.privadex.daltalor.features.main.productsearch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the Koin-provided ProductMainActionsViewModel in the store of the given owner.
public class ProductSearchResultsViewModelLazy(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras
        val koinScope = thisViewModel.getKoinScope()
        // The requested class is always ProductMainActionsViewModel; qualifier and parameters are
        // passed through unchanged.
        return resolveViewModel(
            ProductMainActionsViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            koinScope,
            parameters
        )
    }
}
