/*
 * Returns the fragment it was built with, acting as a fixed Fragment supplier.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import androidx.fragment.app.Fragment

internal class ScopeFragmentProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
