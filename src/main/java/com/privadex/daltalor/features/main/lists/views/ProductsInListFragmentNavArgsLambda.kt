/*
 * Supplies the fragment's arguments bundle on each call, and throws IllegalStateException if the
 * fragment has none set.
 */
package com.privadex.daltalor.features.main.lists.views

import android.os.Bundle
import androidx.fragment.app.Fragment

class ProductsInListFragmentNavArgsLambda(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
