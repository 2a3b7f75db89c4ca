/*
 * Resolves the EditAddressesViewModel through Koin on demand. Each call asks ownerProducer for the
 * ViewModelStoreOwner and takes the fragment's Koin scope. It then passes the store, creation
 * extras, qualifier and scope to resolveViewModel.
 */
package com.privadex.daltalor.features.main.addresses.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.privadex.daltalor.features.main.addresses.EditAddressesViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ViewModelResolver(
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> EditAddressesViewModel {
  private val qualifier: Qualifier? = null

  private val extrasProducer: (() -> CreationExtras)? = null

  private val parameters: (() -> ParametersHolder)? = null

  override fun invoke(): EditAddressesViewModel {
    val owner = ownerProducer()
    val store = owner.viewModelStore
    // extrasProducer is always null, so this always falls back to the fragment's default creation
    // extras.
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    val scope = fragment.getKoinScope()

    return resolveViewModel(EditAddressesViewModel::class, store, null, extras, qualifier, scope, parameters)
  }
}
