/*
 * Holds the splash destination's navigation argument. fromBundle reads the change_language boolean
 * and falls back to false when the key is absent, so an empty bundle yields default arguments.
 */
package com.privadex.daltalor.features.intro.splash

import android.os.Bundle
import androidx.navigation.NavArgs

data class SplashFragmentArgs(
    val changeLanguage: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SplashFragmentArgs {
            bundle.classLoader = SplashFragmentArgs::class.java.classLoader
            val __changeLanguage : Boolean
            if (bundle.containsKey("change_language")) {
                __changeLanguage = bundle.getBoolean("change_language")
            } else {
                __changeLanguage = false
            }
            return SplashFragmentArgs(__changeLanguage)
        }
    }
}
