/*
 * Returns the host activity's ViewModelStore, so view models resolved through it live in the
 * activity's scope, not this fragment's.
 */
package com.privadex.daltalor.features.main.checkout.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class CheckoutFragmentActivityStoreProducer(val thisActivityViewModels: Fragment) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}
