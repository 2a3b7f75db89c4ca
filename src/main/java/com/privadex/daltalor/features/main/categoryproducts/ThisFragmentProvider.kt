/*
 * Returns the fragment it was built with on every call, acting as a Function0 for that fragment.
 */
package com.privadex.daltalor.features.main.categoryproducts

import androidx.fragment.app.Fragment

class ThisFragmentProvider(
    private val thisViewModel: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModel
    }
}
