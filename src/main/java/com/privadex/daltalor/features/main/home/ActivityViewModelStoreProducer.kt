/*
 * Hands out the host activity's ViewModelStore, so ViewModels fetched through it outlive the
 * fragment; requireActivity throws when the fragment is detached.
 */
package com.privadex.daltalor.features.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

public class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
  public override operator fun invoke(): ViewModelStore {
    val viewModelStore: ViewModelStore = fragment.requireActivity().viewModelStore
    return viewModelStore
  }
}
