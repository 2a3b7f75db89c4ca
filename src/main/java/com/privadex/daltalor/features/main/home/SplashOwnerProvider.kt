/*
 * Returns its constructor fragment unchanged whenever it is invoked.
 */
package com.privadex.daltalor.features.main.home

import androidx.fragment.app.Fragment

class SplashOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
