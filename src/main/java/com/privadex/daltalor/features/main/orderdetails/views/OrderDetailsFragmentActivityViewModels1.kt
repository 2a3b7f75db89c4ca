/*
 * Supplies the host activity's ViewModelStore, so view models kept there are shared with the
 * activity.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class OrderDetailsFragmentActivityViewModels1(
  internal val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
    // Throws IllegalStateException if the fragment is not attached to an activity.
    val viewModelStore = fragment.requireActivity().viewModelStore
    return viewModelStore
  }
}
