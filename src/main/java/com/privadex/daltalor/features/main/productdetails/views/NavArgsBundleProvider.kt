/*
 * Supplies the fragment's arguments bundle on demand, throwing IllegalStateException when none
 * were set, so callers never get null.
 */
package com.privadex.daltalor.features.main.productdetails.views

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val result = fragment.arguments
        return result
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
