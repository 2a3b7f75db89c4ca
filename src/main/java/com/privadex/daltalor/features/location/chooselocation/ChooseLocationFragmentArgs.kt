/*
 * Rebuilds this screen's navigation arguments from a Bundle through the static fromBundle factory.
 * Latitude, longitude and zoom are required and are checked in that order, so the first missing
 * key throws IllegalArgumentException. A latitude or longitude that is present but null also
 * throws.
 */
package com.privadex.daltalor.features.location.chooselocation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChooseLocationFragmentArgs(
    val latitude: String,
    val longitude: String,
    val zoom: Float,
    val isGuestLogin: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseLocationFragmentArgs {
            // The class loader is set before any value is read, so any unparcelling these reads
            // trigger uses this class's loader.
            bundle.classLoader = ChooseLocationFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("latitude")) {
                throw IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue")
            }
            val latitude = bundle.getString("latitude") ?: throw IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("longitude")) {
                throw IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue")
            }
            val longitude = bundle.getString("longitude") ?: throw IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("zoom")) {
                throw IllegalArgumentException("Required argument \"zoom\" is missing and does not have an android:defaultValue")
            }
            // getFloat cannot report a missing key; without the containsKey check above, an absent
            // zoom would quietly read as 0.0.
            val zoom = bundle.getFloat("zoom")

            // Optional: when the "is_guest_login" key is absent, the value is false rather than an
            // error.
            val isGuestLogin = if (bundle.containsKey("is_guest_login")) {
                bundle.getBoolean("is_guest_login")
            } else {
                false
            }

            return ChooseLocationFragmentArgs(
                latitude = latitude,
                longitude = longitude,
                zoom = zoom,
                isGuestLogin = isGuestLogin
            )
        }
    }
}
