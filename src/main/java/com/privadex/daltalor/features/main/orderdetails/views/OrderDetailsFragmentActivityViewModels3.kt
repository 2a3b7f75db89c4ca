/*
 * Supplies the host activity's default ViewModelProvider.Factory for creating view models.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OrderDetailsFragmentActivityViewModels3(
  internal val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
    // Throws IllegalStateException when the fragment is detached.
    val activity = fragment.requireActivity()
    return activity.defaultViewModelProviderFactory
  }
}
