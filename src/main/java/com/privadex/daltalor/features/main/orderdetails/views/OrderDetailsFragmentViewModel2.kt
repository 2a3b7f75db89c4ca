/*
 * Obtains OrderDetailsViewModel through Koin. It reads the store from the owner producer and picks
 * creation extras. It then resolves the view model in the fragment's Koin scope with the optional
 * qualifier and parameters.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.privadex.daltalor.features.main.orderdetails.OrderDetailsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrderDetailsFragmentViewModel2(
  internal val fragment: Fragment,
  @JvmField internal val qualifier: Qualifier?,
  ownerProducer: () -> ViewModelStoreOwner,
  internal val extrasProducer: (() -> CreationExtras?)?,
  internal val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
    // The owner producer is called on each invoke, so it decides which store holds the view model.
    val viewModelStore = ownerProducer().viewModelStore
    var extras = extrasProducer?.invoke()
    // Null extras, from a missing producer or a null result, fall back to the fragment's defaults.
    if (extras == null) {
      extras = fragment.defaultViewModelCreationExtras
    }
    return resolveViewModel(OrderDetailsViewModel::class, viewModelStore, null, extras,
        qualifier, fragment.getKoinScope(), parameters)
  }

  /**
   * Stored privately and read only by invoke.
   */
  private val ownerProducer: () -> ViewModelStoreOwner

  init {
    this.ownerProducer = ownerProducer
  }
}
