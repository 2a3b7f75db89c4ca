/*
 * Resolves CheckoutViewModel through Koin: each invoke asks the owner producer for a store owner,
 * picks creation extras, takes the fragment's Koin scope and calls resolveViewModel, which reuses
 * an instance already held in that store.
 */
package com.privadex.daltalor.features.checkout.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import com.privadex.daltalor.features.checkout.CheckoutViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda

class CheckoutViewModelResolver(
    private val fragment: Fragment,
    private val ownerProducer: FragmentOwnerProducer
) : Lambda<CheckoutViewModel>(0), Function0<CheckoutViewModel> {
  /**
   * qualifier, extrasProducer and parameters are always null, so the default definition is
   * resolved without parameters and the extras come from the fragment.
   */
  private val qualifier: Qualifier? = null
  private val extrasProducer: (() -> CreationExtras)? = null
  private val parameters: (() -> ParametersHolder)? = null

  override fun invoke(): CheckoutViewModel {
    val owner = ownerProducer.invoke()
    val storeOwner = owner.viewModelStore
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    val fragmentScope = fragment.getKoinScope()

    return resolveViewModel(
        CheckoutViewModel::class,
        storeOwner,
        null,
        extras,
        qualifier,
        fragmentScope,
        parameters
    )
  }
}
