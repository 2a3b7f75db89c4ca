/*
 * Reads the required non-null open_page string from a navigation Bundle into HomeFragmentArgs,
 * throwing IllegalArgumentException when it is absent or null.
 */
package com.privadex.daltalor.features.home.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class HomeFragmentArgs(
    val openPage: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            val openPage : String
            // Checking containsKey first separates a missing key from one stored as null, so each
            // case gets its own error message.
            if (bundle.containsKey("open_page")) {
                openPage = bundle.getString("open_page") ?: throw IllegalArgumentException("Argument \"open_page\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"open_page\" is missing and does not have an android:defaultValue")
            }
            return HomeFragmentArgs(openPage)
        }
    }
}
