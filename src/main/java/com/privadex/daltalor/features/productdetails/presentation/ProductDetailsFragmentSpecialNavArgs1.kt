/*
 * Gives back the fragment's argument Bundle on demand, reading it fresh at each call rather than
 * at construction.
 */
package com.privadex.daltalor.features.productdetails.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ProductDetailsFragmentSpecialNavArgs1(val fragment: Fragment) : Lambda<Bundle>(0), () -> Bundle {

    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        // Missing arguments throw IllegalStateException naming the fragment, instead of returning
        // an empty Bundle.
        if (arguments == null) {
            throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
        return arguments
    }
}
