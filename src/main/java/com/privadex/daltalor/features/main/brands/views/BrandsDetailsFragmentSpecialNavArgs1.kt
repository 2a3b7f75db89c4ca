/*
 * Supplies a fragment's arguments Bundle on demand. Each call reads fragment.arguments afresh and
 * throws IllegalStateException naming the fragment if none were set.
 */
package com.privadex.daltalor.features.main.brands.views

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `BrandsDetailsFragment$special$$inlined$navArgs$1`(
    private val fragment: Fragment,
) : Lambda<Bundle>(0), Function0<Bundle> {

    override fun invoke(): Bundle {
        val bundle = fragment.arguments;
        if (bundle == null) throw IllegalStateException("Fragment $fragment has null arguments");
        return bundle;
    }

}
