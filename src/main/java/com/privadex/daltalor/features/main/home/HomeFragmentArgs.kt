/*
 * Carries one required open_page string argument and converts it to and from a Bundle or a
 * SavedStateHandle under that same key. Both readers reject a missing key, and a key that is
 * present but null, with IllegalArgumentException. So a round trip through toBundle then
 * fromBundle gives back an equal instance.
 */
package com.privadex.daltalor.features.main.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HomeFragmentArgs(
    public val openPage: String
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("open_page", this.openPage)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("open_page", this.openPage)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // Sets the class loader before reading, so values unparcelled from the bundle resolve
            // against this class's loader.
            bundle.setClassLoader(HomeFragmentArgs::class.java.getClassLoader())
            // Declared nullable because getString can return null; the explicit null check narrows
            // it before construction.
            val __openPage : String?
            if (bundle.containsKey("open_page")) {
                __openPage = bundle.getString("open_page")
                if (__openPage == null) {
                    // An empty string passes; only null is refused.
                    throw IllegalArgumentException("Argument \"open_page\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"open_page\" is missing and does not have an android:defaultValue")
            }
            return HomeFragmentArgs(__openPage)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
            val __openPage : String?
            if (savedStateHandle.contains("open_page")) {
                __openPage = savedStateHandle["open_page"]
                if (__openPage == null) {
                    throw IllegalArgumentException("Argument \"open_page\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"open_page\" is missing and does not have an android:defaultValue")
            }
            return HomeFragmentArgs(__openPage)
        }
    }
}
