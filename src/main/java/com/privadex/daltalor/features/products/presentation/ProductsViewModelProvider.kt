/*
 * Resolves the products ViewModel through Koin each time it is invoked. The owner producer must
 * return a ViewModelStoreOwner, or the cast throws ClassCastException. The store comes from that
 * owner, while the creation extras and the Koin scope come from the fragment.
 */
package com.privadex.daltalor.features.products.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductsViewModelProvider(
    private val fragment: Fragment,
    private val ownerProducer: () -> Any?
) : () -> Any? {

    override fun invoke(): Any {
        val owner = ownerProducer() as ViewModelStoreOwner
        val viewModelStore = owner.viewModelStore
        // The extras producer is always null, so the fragment's default creation extras are always
        // used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val currentScope = fragment.getKoinScope()
        return resolveViewModel(
            ProductsViewModel::class, viewModelStore, null, extras, qualifier, currentScope, parameters
        )
    }

    /**
     * Qualifier and parameters are fixed at null, so resolution uses no qualifier and no
     * parameters.
     */
    private val qualifier: Qualifier? = null

    private val extrasProducer: (() -> CreationExtras)? = null

    private val parameters: (() -> ParametersHolder)? = null
}
