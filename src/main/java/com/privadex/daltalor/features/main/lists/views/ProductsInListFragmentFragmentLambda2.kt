/*
 * A zero-argument function that hands back its captured fragment each time it is invoked.
 */
package com.privadex.daltalor.features.main.lists.views

import androidx.fragment.app.Fragment

class ProductsInListFragmentFragmentLambda2(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
