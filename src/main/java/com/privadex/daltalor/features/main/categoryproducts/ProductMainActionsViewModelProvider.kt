/*
 * Resolves a ProductMainActionsViewModel through Koin each time it is invoked. Every call asks
 * ownerProducer for the view-model store, so the owner is looked up at that moment. It uses
 * extrasProducer's extras or, when none is given, the fragment's default creation extras. It also
 * passes the fragment's Koin scope, the qualifier and the parameters.
 */
package com.privadex.daltalor.features.main.categoryproducts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductMainActionsViewModelProvider(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<ProductMainActionsViewModel> {
    override fun invoke(): ProductMainActionsViewModel =
        resolveViewModel(
            ProductMainActionsViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras,
            qualifier,
            thisViewModel.getKoinScope(),
            parameters
        )
}
