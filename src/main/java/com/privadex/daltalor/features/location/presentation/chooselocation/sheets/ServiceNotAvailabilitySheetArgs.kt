/*
 * Holds the latitude, longitude and optional mobile number for a navigation destination, and
 * rebuilds them from a Bundle. Latitude and longitude are required: a missing key or a null value
 * throws IllegalArgumentException. Mobile becomes an empty string when its key is absent, but a
 * key that is present with a null value still throws.
 */
package com.privadex.daltalor.features.location.presentation.chooselocation.sheets

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class ServiceNotAvailabilitySheetArgs(
    val latitude: String,
    val longitude: String,
    val mobile: String = ""
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceNotAvailabilitySheetArgs {
            // Setting the class loader first lets the Bundle unparcel its contents using this
            // class's loader.
            bundle.classLoader = ServiceNotAvailabilitySheetArgs::class.java.classLoader
            return ServiceNotAvailabilitySheetArgs(
                if (bundle.containsKey("latitude")) bundle.getString("latitude") ?: throw IllegalArgumentException(
                    "Argument \"latitude\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue"),
                if (bundle.containsKey("longitude")) bundle.getString("longitude") ?: throw IllegalArgumentException(
                    "Argument \"longitude\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue"),
                if (bundle.containsKey("mobile")) bundle.getString("mobile") ?: throw IllegalArgumentException(
                    "Argument \"mobile\" is marked as non-null but was passed a null value.") else "")
        }
    }
}
