/*
 * Returns the fragment itself as the view model owner, so view models scope to this fragment.
 */
package com.privadex.daltalor.features.main.checkout.views

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class CheckoutFragmentViewModelOwnerProducer(val thisViewModel: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke() = thisViewModel
}
