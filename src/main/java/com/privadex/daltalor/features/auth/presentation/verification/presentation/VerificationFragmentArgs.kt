/*
 * Navigation arguments for the verification screen, rebuilt from a Bundle by fromBundle. Mobile,
 * latitude and longitude are required non-null strings. The come_from argument is optional and
 * defaults to an empty string. A missing or null required value throws IllegalArgumentException.
 */
package com.privadex.daltalor.features.auth.presentation.verification.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerificationFragmentArgs(
  val mobile: String,
  val latitude: String,
  val longitude: String,
  val comeFrom: String = ""
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerificationFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel its values with this
      // class's loader.
      bundle.classLoader = VerificationFragmentArgs::class.java.classLoader
      val __mobile : String
      if (bundle.containsKey("mobile")) {
        // A key that is present but holds null is rejected separately from a missing key, and each
        // case has its own message.
        __mobile = bundle.getString("mobile") ?: throw
            IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
      }
      val __latitude : String
      if (bundle.containsKey("latitude")) {
        __latitude = bundle.getString("latitude") ?: throw
            IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue")
      }
      val __longitude : String
      if (bundle.containsKey("longitude")) {
        __longitude = bundle.getString("longitude") ?: throw
            IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue")
      }
      val __comeFrom : String
      // The bundle key is come_from while the property is comeFrom. A present null still throws;
      // only an absent key falls back to the empty string.
      if (bundle.containsKey("come_from")) {
        __comeFrom = bundle.getString("come_from") ?: throw
            IllegalArgumentException("Argument \"come_from\" is marked as non-null but was passed a null value.")
      } else {
        __comeFrom = ""
      }
      return VerificationFragmentArgs(__mobile, __latitude, __longitude, __comeFrom)
    }
  }
}
