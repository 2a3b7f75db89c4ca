/*
 * Yields the CreationExtras for building a ViewModel scoped to the fragment's host activity,
 * preferring a caller-supplied producer and falling back to the activity's defaults.
 */
package com.privadex.daltalor.features.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

public class ActivityViewModelExtrasProducer(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val fragment: Fragment
) : Function0<CreationExtras> {
  public override operator fun invoke(): CreationExtras {
    var extras: CreationExtras
    if (extrasProducer != null) {
      val producer: Function0<CreationExtras?> = extrasProducer
      // A producer that returns null is treated the same as having no producer at all.
      extras = producer.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    } else {
      extras = fragment.requireActivity().defaultViewModelCreationExtras
    }

    return extras
  }
}
