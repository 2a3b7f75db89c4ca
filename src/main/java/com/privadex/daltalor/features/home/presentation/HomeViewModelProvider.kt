/*
 * Resolves a HomeViewModel through Koin each time it is invoked, using the ViewModelStore of the
 * owner that ownerProducer returns, the fragment's Koin scope and the fragment's default creation
 * extras. The owner's store is where the model instance is kept.
 */
package com.privadex.daltalor.features.home.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class HomeViewModelProvider(
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> HomeViewModel {
    override fun invoke(): HomeViewModel {
        // ownerProducer is called on every invoke, so the owner is looked up at that moment rather
        // than when this provider is built.
        val vmStore = ownerProducer().viewModelStore
        val extrasProducer: (() -> CreationExtras)? = null
        val extras: CreationExtras = if (extrasProducer != null) {
            extrasProducer()
        } else {
            fragment.defaultViewModelCreationExtras
        }
        val scope = fragment.getKoinScope()
        return resolveViewModel<HomeViewModel>(
            HomeViewModel::class,
            vmStore,
            null,
            extras,
            null,
            scope,
            null
        )
    }
}
