/*
 * Builds an immutable NavArgs holder from a Bundle, taking the is_guest_login flag and using false
 * when the key is absent.
 */
package com.privadex.daltalor.features.location.presentation.accesslocation

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccessLocationFragmentArgs (val isGuestLogin: Boolean = false): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccessLocationFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = AccessLocationFragmentArgs::class.java.classLoader
            val hasHintLocation = bundle.containsKey("is_guest_login")
            val hintLocation = if (hasHintLocation) bundle.getBoolean("is_guest_login") else false
            return AccessLocationFragmentArgs(hintLocation)
        }

    }
}
