/*
 * Takes the place chosen in the autocomplete screen and the map's camera events, and in both cases
 * sends the point to the fragment's setAddress together with allowedLatLngList. While the camera
 * moves, a shimmer placeholder replaces the drag hint; when it stops, the camera centre becomes
 * the picked point.
 */
package com.privadex.daltalor.features.location.chooselocation

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.maps.GoogleMap
import com.google.android.libraries.places.widget.Autocomplete
import timber.log.Timber

class ChooseLocationListener(private val fragment: ChooseLocationFragment) :
    ActivityResultCallback<ActivityResult>,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveListener {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Only an OK result is read; the camera then moves to the place at zoom 6, wider than
            // the 12 used for the device location.
            val place = Autocomplete.getPlaceFromIntent(result.data!!)
            Timber.d("place" + place.latLng?.latitude.toString())
            fragment.animateCameraToLocation(place.latLng!!, 6f)
            fragment.setAddress(place.latLng!!, fragment.allowedLatLngList)
        }
    }

    override fun onCameraIdle() {
        val cameraPosition = fragment.googleMap?.cameraPosition!!.target
        fragment.pickedLatLong = cameraPosition
        fragment.setAddress(cameraPosition, fragment.allowedLatLngList)
        // Registers a new move listener after each idle event so that later drags show the shimmer
        // again.
        fragment.googleMap?.setOnCameraMoveListener(ChooseLocationListener(fragment))
    }

    override fun onCameraMove() {
        fragment._binding?.shimmerView?.visibility = View.VISIBLE
        fragment._binding?.shimmerView?.startShimmer()
        fragment._binding?.tvDragInfo?.visibility = View.GONE
        fragment._binding?.ivTooltipArrow?.visibility = View.GONE
    }
}
