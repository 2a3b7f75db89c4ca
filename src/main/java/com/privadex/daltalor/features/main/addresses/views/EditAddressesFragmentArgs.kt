/*
 * Rebuilds the edit-address screen's arguments from a Bundle. latitude and longitude must be
 * present and non-null strings. address_model must be present as a key but may hold null. Any
 * missing or invalid entry stops construction with an exception naming that argument, so a
 * returned object always has both coordinates.
 */
package com.privadex.daltalor.features.main.addresses.views

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import java.io.Serializable

data class EditAddressesFragmentArgs(
    val latitude: String,
    val longitude: String,
    val addressModel: AddressResponseUiModel?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditAddressesFragmentArgs {
      // This is set before any read so the bundle can unparcel AddressResponseUiModel with the
      // app's class loader.
      bundle.classLoader = EditAddressesFragmentArgs::class.java.classLoader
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
      val __addressModel : AddressResponseUiModel?
      if (bundle.containsKey("address_model")) {
        // Only a Parcelable or Serializable type is read from the bundle here; any other type is
        // refused with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(AddressResponseUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressResponseUiModel::class.java)) {
          // A key that is present with a null value gives a null addressModel rather than an
          // error.
          __addressModel = bundle.get("address_model") as AddressResponseUiModel?
        } else {
          throw UnsupportedOperationException(AddressResponseUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"address_model\" is missing and does not have an android:defaultValue")
      }
      return EditAddressesFragmentArgs(__latitude, __longitude, __addressModel)
    }
  }
}
