/*
 * Returns its stored fragment as is, so it can stand in wherever a no-argument Fragment supplier
 * is required.
 */
package com.privadex.daltalor.features.main.productdetails.views

import androidx.fragment.app.Fragment

class ProductMainActionsFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        val result = fragment
        return result
    }
}
