/*
 * Resolves the CartViewModel through Koin, in the fragment's Koin scope, from the view model store
 * of the owner that ownerProducer returns.
 */
package com.privadex.daltalor.features.cart.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CartFragmentViewModelProvider(private val fragment: Fragment, private val ownerProducer: CartFragmentViewModelOwnerProducer) : () -> CartViewModel {
  /**
   * The qualifier, extras producer and parameters are fixed at null, so resolution uses the
   * default definition, the fragment's default creation extras and no parameters.
   */
  private val qualifier: Qualifier? = null

  private val extrasProducer: (() -> CreationExtras)? = null

  private val parameters: (() -> ParametersHolder)? = null

  @OptIn(KoinInternalApi::class)
  override fun invoke(): CartViewModel {
    // The owner must be a ViewModelStoreOwner or this cast throws.
    val viewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
    val extras: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    return resolveViewModel(CartViewModel::class, viewModelStore, null, extras, qualifier, fragment.getKoinScope(), parameters)
  }
}
