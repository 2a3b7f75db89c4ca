/*
 * Typed holder for the single required "mobile" navigation argument. fromBundle builds it from a
 * Bundle and rejects absent or null values.
 */
package com.privadex.daltalor.features.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyChangedMobileFragmentArgs(
    val mobile: String
) : NavArgs {
    companion object {
        @SuppressWarnings("CheckResult")
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyChangedMobileFragmentArgs {
            bundle.classLoader = VerifyChangedMobileFragmentArgs::class.java.classLoader
            val __mobile : String?
            if (bundle.containsKey("mobile")) {
                __mobile = bundle.getString("mobile")
                if (__mobile == null) {
                    throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
            }
            return VerifyChangedMobileFragmentArgs(__mobile)
        }
    }
}
