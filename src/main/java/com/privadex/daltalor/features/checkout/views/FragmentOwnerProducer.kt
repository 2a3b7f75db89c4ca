/*
 * Hands back the fragment itself as the ViewModelStoreOwner, so view models resolved through it
 * live in the fragment's store.
 */
package com.privadex.daltalor.features.checkout.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class FragmentOwnerProducer(private val fragment: Fragment) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = fragment
}
