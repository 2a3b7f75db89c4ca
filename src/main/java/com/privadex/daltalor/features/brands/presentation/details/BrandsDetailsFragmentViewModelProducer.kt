/*
 * Resolves the BrandDetailsViewModel through Koin, using the ViewModelStore from the owner
 * supplier, the fragment's default creation extras and its Koin scope, with no qualifier or
 * parameters.
 */
package com.privadex.daltalor.features.brands.presentation.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class BrandsDetailsFragmentViewModelProducer(
    private val fragment: Fragment,
    private val ownerProducer: Function0<Any?>
) : Function0<BrandDetailsViewModel> {

    override fun invoke(): BrandDetailsViewModel {
        val qualifier: Qualifier? = null
        val parameters: (() -> ParametersHolder)? = null
        // The owner must be a ViewModelStoreOwner: a null result fails here with
        // NullPointerException, and any other type fails with ClassCastException.
        val vmStore = (ownerProducer().let { it as ViewModelStoreOwner?})!!.viewModelStore
        val extrasProducer: Function0<CreationExtras?>? = null
        // extrasProducer is null here, so the fragment's default extras are always used.
        val extras = (extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras)
        val koinScope: Scope = fragment.getKoinScope()
        return resolveViewModel(BrandDetailsViewModel::class, vmStore, null, extras, qualifier, koinScope, parameters)
    }
}
