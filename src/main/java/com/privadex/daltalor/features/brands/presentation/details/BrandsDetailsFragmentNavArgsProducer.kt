/*
 * Supplies the fragment's arguments bundle on each call, throwing IllegalStateException instead of
 * returning null when no arguments exist.
 */
package com.privadex.daltalor.features.brands.presentation.details

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class BrandsDetailsFragmentNavArgsProducer(
    private val fragment: Fragment
) : Function0<Bundle> {

    override fun invoke(): Bundle {
        val bundle = fragment.arguments
        if (bundle != null) return bundle
        throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
