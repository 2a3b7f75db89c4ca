/*
 * Always returns the fragment it was built with, as the owner source.
 */
package com.privadex.daltalor.features.brands.presentation.details

import androidx.fragment.app.Fragment

internal class BrandsDetailsFragmentOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
