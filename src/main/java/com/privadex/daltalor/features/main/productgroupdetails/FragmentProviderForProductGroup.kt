/*
 * Returns the fragment it was constructed with, the same instance on every call.
 */
package com.privadex.daltalor.features.main.productgroupdetails

import androidx.fragment.app.Fragment

class FragmentProviderForProductGroup(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
