/*
 * Lazily yields the default view-model factory of the host activity; calling it before the
 * fragment is attached throws.
 */
package com.privadex.daltalor.features.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
