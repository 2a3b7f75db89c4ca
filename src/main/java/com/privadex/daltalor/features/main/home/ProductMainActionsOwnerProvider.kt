/*
 * Hands back the same fragment instance it was constructed with, on every call.
 */
package com.privadex.daltalor.features.main.home

import androidx.fragment.app.Fragment

class ProductMainActionsOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
