/*
 * A function object that returns the fragment it was built with on every call.
 */
package com.privadex.daltalor.features.main.lists.views

import androidx.fragment.app.Fragment

class ProductsInListFragmentFragmentLambda(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
