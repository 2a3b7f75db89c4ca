/*
 * Rebuilds the checkout screen's navigation arguments from a Bundle, and fails fast when the
 * required order_type integer is absent.
 */
package com.privadex.daltalor.features.checkout.views

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckoutFragmentArgs(
    val orderType: Int
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
            bundle.classLoader = CheckoutFragmentArgs::class.java.classLoader
            // The key must be checked first because getInt returns 0 for a missing key, which
            // would hide the absence.
            if (!bundle.containsKey("order_type")) {
                throw IllegalArgumentException("Required argument \"order_type\" is missing and does not have an android:defaultValue")
            }
            val orderType = bundle.getInt("order_type")
            return CheckoutFragmentArgs(orderType)
        }
    }

}
