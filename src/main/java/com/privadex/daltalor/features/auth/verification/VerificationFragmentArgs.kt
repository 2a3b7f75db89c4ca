/*
 * Holds the four string arguments for the verification screen and rebuilds them from a Bundle.
 * fromBundle treats mobile, latitude and longitude as required and throws IllegalArgumentException
 * when a key is absent or holds null. come_from is optional and falls back to an empty string.
 * equals, hashCode and toString cover all four fields, so two instances built from the same values
 * compare equal.
 */
package com.privadex.daltalor.features.auth.verification

import android.os.Bundle
import androidx.navigation.NavArgs

class VerificationFragmentArgs(
  @JvmField val mobile: String, @JvmField val latitude: String,
  @JvmField val longitude: String, @JvmField val comeFrom: String
) : NavArgs {

    override fun equals(`other`: Any?): Boolean {
        if (this === other) return true
        // Exact class match rather than an is-check, so a subclass instance never equals a base
        // instance.
        if (other == null || other::class != this::class) return false

        other as VerificationFragmentArgs

        if (this.mobile != other.mobile) return false
        if (this.latitude != other.latitude) return false
        if (this.longitude != other.longitude) return false
        if (this.comeFrom != other.comeFrom) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the hash codes with a multiplier of 31 in field order; with all four hash codes
        // equal to 1 the result is ((1*31+1)*31+1)*31+1 = 30784.
        var `result` = mobile.hashCode()
        `result` = 31 * `result` + latitude.hashCode()
        `result` = 31 * `result` + longitude.hashCode()
        `result` = 31 * `result` + comeFrom.hashCode()
        return `result`
    }

    override fun toString(): String =
        "VerificationFragmentArgs(mobile=${mobile}, latitude=${latitude}, longitude=${longitude}, comeFrom=${comeFrom})"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = VerificationFragmentArgs::class.java.classLoader
            val __mobile : String?
            if (bundle.containsKey("mobile")) {
                __mobile = bundle.getString("mobile")
                if (__mobile == null) {
                    throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
            }
            val __latitude : String?
            if (bundle.containsKey("latitude")) {
                __latitude = bundle.getString("latitude")
                if (__latitude == null) {
                    throw IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue")
            }
            val __longitude : String?
            if (bundle.containsKey("longitude")) {
                __longitude = bundle.getString("longitude")
                if (__longitude == null) {
                    throw IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue")
            }
            val __comeFrom : String
            // The Bundle key is come_from while the property is comeFrom; a missing key yields an
            // empty string, but a present key mapped to null still throws.
            if (bundle.containsKey("come_from")) {
                __comeFrom = bundle.getString("come_from") ?:
                        throw IllegalArgumentException("Argument \"come_from\" is marked as non-null but was passed a null value.")
            } else {
                __comeFrom = ""
            }
            // The three required locals are smart-cast to String here because every null path
            // above throws.
            return VerificationFragmentArgs(__mobile, __latitude, __longitude, __comeFrom)
        }
    }
}
