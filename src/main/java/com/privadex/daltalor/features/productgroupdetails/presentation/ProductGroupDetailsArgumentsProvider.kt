/*
 * Supplies the fragment's arguments Bundle, throwing IllegalStateException instead of returning
 * null when the fragment has none.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class ProductGroupDetailsArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {

    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
