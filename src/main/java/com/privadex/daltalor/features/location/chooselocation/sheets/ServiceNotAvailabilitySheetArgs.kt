/*
 * Carries the latitude, longitude and mobile arguments for the service-not-available sheet and
 * rebuilds them from a navigation Bundle. fromBundle requires both coordinates and treats mobile
 * as optional, and equals and hashCode compare all three strings.
 */
package com.privadex.daltalor.features.location.chooselocation.sheets

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

class ServiceNotAvailabilitySheetArgs(
    val latitude: String,
    val longitude: String,
    val mobile: String
): NavArgs {
    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceNotAvailabilitySheetArgs {
            // Sets the loader before any read so the bundle unparcels its contents with this
            // class's loader.
            bundle.classLoader = ServiceNotAvailabilitySheetArgs::class.java.classLoader
            // A missing key and a key stored with a null value are rejected separately, each with
            // its own IllegalArgumentException message.
            if (!bundle.containsKey("latitude")) {
                throw IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue")
            }
            val latitude:String? = bundle.getString("latitude")
            if (latitude == null){
                throw IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("longitude")) {
                throw IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue")
            }
            val longitude:String? = bundle.getString("longitude")
            if (longitude == null){
                throw IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.")
            }
            // mobile falls back to an empty string only when the key is absent; e.g. a bundle with
            // latitude "1.5", longitude "2.5" and no mobile yields mobile "", while a mobile key
            // holding null throws.
            var mobile:String? = ""
            if (bundle.containsKey("mobile")) {
                mobile = bundle.getString("mobile")
                if (mobile == null){
                    throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
                }
            }
            return ServiceNotAvailabilitySheetArgs(latitude, longitude, mobile)

        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceNotAvailabilitySheetArgs) return false

        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (mobile != other.mobile) return false

        return true
    }

    /**
     * No null fallbacks are needed since all three properties are non-null strings.
     */
    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + mobile.hashCode()
        return result
    }

    override fun toString(): String {
        return "ServiceNotAvailabilitySheetArgs(latitude=$latitude, longitude=$longitude, mobile=$mobile)"
    }
}
