/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.privadex.daltalor.features.main.home

import androidx.fragment.app.Fragment

class HomeViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
