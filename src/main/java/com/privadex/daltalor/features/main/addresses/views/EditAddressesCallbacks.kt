/*
 * Bridges two framework events into EditAddressesFragment. A Places Autocomplete activity result
 * moves the map camera to the chosen place, asks the view model whether that point lies in
 * fragment.allowedLatLngList, and sets the address. Any camera move turns on the shimmer loading
 * state.
 */
package com.privadex.daltalor.features.main.addresses.views

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.maps.GoogleMap
import com.google.android.libraries.places.widget.Autocomplete
import timber.log.Timber

class EditAddressesCallbacks(private val fragment: EditAddressesFragment) :
    ActivityResultCallback<ActivityResult>, GoogleMap.OnCameraMoveListener {
    override fun onActivityResult(result: ActivityResult) {
        // Canceled or failed results are ignored, so the map and the address stay as they were.
        if (result.resultCode == Activity.RESULT_OK) {
            val place = Autocomplete.getPlaceFromIntent(result.data!!)
            Timber.d("place${place.latLng?.latitude}")
            fragment.animateCameraToLocation(place.latLng!!)
            fragment.viewModel.checkIfLocationInRegion(place.latLng!!, fragment.allowedLatLngList)
            fragment.setAddress(place.latLng!!)
        }
    }
    override fun onCameraMove() {
        fragment.isShimmerLoading = true
        fragment.shimmer(true)
    }
}
