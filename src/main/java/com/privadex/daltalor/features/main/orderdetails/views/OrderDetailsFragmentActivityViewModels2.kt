/*
 * Produces CreationExtras for a view model: the caller's extras when given, else the activity's
 * defaults.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class OrderDetailsFragmentActivityViewModels2(
  internal val extrasProducer: (() -> CreationExtras?)?,
  internal val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
    val it = extrasProducer
    // Falls back when the producer is absent or returns null.
    return it?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
  }
}
