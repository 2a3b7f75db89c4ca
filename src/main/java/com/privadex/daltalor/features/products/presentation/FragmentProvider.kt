/*
 * Wraps a fragment as a zero-argument function that returns that same fragment on every call.
 */
package com.privadex.daltalor.features.products.presentation

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any = fragment
}
