/*
 * Hands back the hosting activity's ViewModelStore, so view models obtained through it are shared
 * with the activity rather than held by this fragment.
 */
package com.privadex.daltalor.features.main.lists.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ProductsInListFragmentActivityViewModelStore(private val f: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * requireActivity throws if the fragment is not attached, so this must only run while
     * attached.
     */
    override fun invoke() = this.f.requireActivity().viewModelStore
}
