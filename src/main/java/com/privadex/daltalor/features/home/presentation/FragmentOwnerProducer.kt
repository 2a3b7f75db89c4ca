/*
 * Supplies the same wrapped fragment each time it is invoked, as a producer function.
 */
package com.privadex.daltalor.features.home.presentation

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
