/*
 * Builds a CheckoutViewModel on demand as a plain function object. Each invoke resolves the view
 * model through Koin in the fragment's Koin scope and places it in the ViewModelStore of the owner
 * returned by ownerProducer.
 */
package com.privadex.daltalor.features.main.checkout.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.privadex.daltalor.features.main.checkout.CheckoutViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CheckoutViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The owner is fetched on every call rather than at construction, so the caller decides
        // whose store (this fragment, its activity or a parent) keeps the instance.
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // Caller-supplied extras take priority. Otherwise the fragment's default creation extras,
        // which carry its arguments, are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            CheckoutViewModel::class,
            store,
            key = null,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
