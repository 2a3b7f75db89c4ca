/*
 * Supplies CreationExtras for activity-scoped view models, preferring the caller's producer over
 * the host activity's defaults.
 */
package com.privadex.daltalor.features.main.checkout.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CheckoutFragmentActivityExtrasProducer(
    val extrasProducer: Function0<CreationExtras?>?,
    val thisActivityViewModels: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer or a null result both fall back to the activity defaults.
        return extrasProducer?.invoke()
            ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
