/*
 * Supplies the host activity's default view model factory, read afresh on each call, for creating
 * activity-scoped view models.
 */
package com.privadex.daltalor.features.main.checkout.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class CheckoutFragmentActivityFactoryProducer(val thisActivityViewModels: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * Throws if the fragment has no activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
