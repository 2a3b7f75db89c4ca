/*
 * Resolves a ProductsViewModel through Koin on each call. It reads the view-model store from
 * ownerProducer and takes extras from extrasProducer, or else the fragment's default creation
 * extras. It then resolves in the fragment's Koin scope with the given qualifier and parameters,
 * the same way ProductMainActionsViewModelProvider does for its own view-model class.
 */
package com.privadex.daltalor.features.main.categoryproducts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductsViewModelProvider(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<ProductsViewModel> {
    override fun invoke(): ProductsViewModel =
        resolveViewModel(
            ProductsViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras,
            qualifier,
            thisViewModel.getKoinScope(),
            parameters
        )
}
