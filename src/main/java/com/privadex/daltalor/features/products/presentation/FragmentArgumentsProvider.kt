/*
 * Supplies a fragment's argument Bundle as a function value, read on each call, and throws
 * IllegalStateException when the fragment has no arguments.
 */
package com.privadex.daltalor.features.products.presentation

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any {
        val fragmentArguments = fragment.arguments
        checkNotNull(fragmentArguments) {"Fragment $fragment has null arguments"}
        return fragmentArguments
    }
}
