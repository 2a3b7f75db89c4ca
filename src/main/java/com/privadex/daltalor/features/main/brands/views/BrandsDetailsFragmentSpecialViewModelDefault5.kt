/*
 * Hands back the fragment passed to its constructor on every call, as a zero-argument Fragment
 * producer.
 */
package com.privadex.daltalor.features.main.brands.views

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `BrandsDetailsFragment$special$$inlined$viewModel$default$5`(
    private val fragment: Fragment,
) : Lambda<Fragment>(0), Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment;
    }

}
