package com.privadex.daltalor.features.location.chooselocation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

class ChooseLocationFragmentDirections private constructor() {
  data class ActionLocationToVerification(
    val geolocation: Array<Double>,
    val address: String,
    val city: String,
    val isFromSignUp: Boolean,
    val isLogin: Boolean,
    val formVertical: String?,
    val fullAddressText: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_location_to_verification

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putDoubleArray("geolocation", this.geolocation.toDoubleArray())
        result.putString("address", this.address)
        result.putString("city", this.city)
        result.putBoolean("is_from_sign_up", this.isFromSignUp)
        result.putBoolean("is_login", this.isLogin)
        result.putString("form_vertical", this.formVertical)
        result.putString("full_address_text", this.fullAddressText)
        return result
      }
  }

  data class ActionLocationToSearchlocation(
    val latitude: String,
    val longitude: String,
    val zoom: Float,
    val isFromSignUp: Boolean,
    val isLogin: Boolean,
    val formVertical: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_location_to_searchlocation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("latitude", this.latitude)
        result.putString("longitude", this.longitude)
        result.putFloat("zoom", this.zoom)
        result.putBoolean("is_from_sign_up", this.isFromSignUp)
        result.putBoolean("is_login", this.isLogin)
        result.putString("form_vertical", this.formVertical)
        return result
      }
  }

  companion object {
    fun actionLocationToVerification(
      geolocation: Array<Double>,
      address: String,
      city: String,
      isFromSignUp: Boolean,
      isLogin: Boolean,
      formVertical: String?,
      fullAddressText: String
    ): NavDirections = ActionLocationToVerification(
      geolocation, address, city, isFromSignUp, isLogin, formVertical, fullAddressText
    )

    fun actionLocationToSearchlocation(
      latitude: String,
      longitude: String,
      zoom: Float,
      isFromSignUp: Boolean,
      isLogin: Boolean,
      formVertical: String?
    ): NavDirections = ActionLocationToSearchlocation(latitude, longitude, zoom, isFromSignUp, isLogin, formVertical)
  }
}
