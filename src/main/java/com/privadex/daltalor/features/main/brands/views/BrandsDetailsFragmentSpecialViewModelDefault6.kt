/*
 * Resolves a ProductsViewModel through Koin whenever it is invoked. It reads the ViewModelStore
 * from the current owner and chooses the creation extras. The qualifier, the fragment's Koin scope
 * and the optional parameters then go to resolveViewModel, which reuses an existing instance in
 * that store or creates one.
 */
package com.privadex.daltalor.features.main.brands.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.privadex.daltalor.features.main.categoryproducts.ProductsViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class `BrandsDetailsFragment$special$$inlined$viewModel$default$6`(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?,
) : Lambda<ViewModel>(0), Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val store = ownerProducer.invoke().viewModelStore
        // When extrasProducer is null, the fragment's own default creation extras are used.
        val extras = extrasProducer?.invoke()
            ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(ProductsViewModel::class, store, null, extras, qualifier, koinScope, parameters)
    }
}
