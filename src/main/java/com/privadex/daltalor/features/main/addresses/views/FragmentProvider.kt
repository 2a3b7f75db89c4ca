/*
 * Returns the same fragment passed at construction every time it is invoked.
 */
package com.privadex.daltalor.features.main.addresses.views

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment {
    return fragment
  }
}
