/*
 * Returns the hosting activity's default view model factory on each invoke, for view models shared
 * with that activity.
 */
package com.privadex.daltalor.features.main.lists.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ProductsInListFragmentActivityViewModelFactory(private val f: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke() = this.f.requireActivity().defaultViewModelProviderFactory
}
