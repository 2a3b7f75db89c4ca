/*
 * Reads the change_language navigation argument from a Bundle. When the key is missing it falls
 * back to false, the same default the constructor uses.
 */
package com.privadex.daltalor.features.splash.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class SplashFragmentArgs(
    val changeLanguage: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SplashFragmentArgs {
            // The class loader is set on the bundle before any values are read from it.
            bundle.classLoader = SplashFragmentArgs::class.java.classLoader
            val __changeLanguage : Boolean
            // Checking containsKey keeps the default explicit rather than relying on getBoolean's
            // own fallback.
            if (bundle.containsKey("change_language")) {
                __changeLanguage = bundle.getBoolean("change_language")
            } else {
                __changeLanguage = false
            }
            return SplashFragmentArgs(__changeLanguage)
        }
    }
}
