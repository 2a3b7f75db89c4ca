/*
 * Resolves the products search view model through Koin on each call. It uses the fragment's Koin
 * scope and the view model store of the owner that the producer returns.
 */
package com.privadex.daltalor.features.main.productsearch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class ProductSearchResultsFragmentViewModelSupplier(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<ViewModel> {
  public override fun invoke(): ViewModel {
    // The owner is fetched at each call, so the view model lands in whichever store the producer
    // returns at that moment.
    val owner: ViewModelStoreOwner = ownerProducer()
    // Creation extras fall back to the fragment's defaults when no extras producer is given. The
    // qualifier and parameters are passed through unchanged.
    return resolveViewModel(ProductsSearchViewModel::class,
        owner.viewModelStore, null, extrasProducer?.invoke() ?:
        fragment.getDefaultViewModelCreationExtras(), qualifier, fragment.getKoinScope(), parameters)
  }
}
