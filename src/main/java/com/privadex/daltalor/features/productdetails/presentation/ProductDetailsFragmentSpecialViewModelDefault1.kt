/*
 * Acts as a zero-argument provider that returns the same fragment it was built with on every call.
 */
package com.privadex.daltalor.features.productdetails.presentation

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ProductDetailsFragmentSpecialViewModelDefault1(val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
