/*
 * Callback that the fragment passes to navigation, permission and location helpers, with classId
 * choosing how the single argument is read. Ids 1 and 2 chain together: a true status asks for the
 * last location with a new instance using id 2. That instance either moves the camera to the
 * location or, when none is known, subscribes the fragment to GPS updates.
 */
package com.privadex.daltalor.features.location.chooselocation

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.privadex.daltalor.R
import com.privadex.daltalor.features.auth.presentation.verification.presentation.VerificationData
import com.privadex.daltalor.utils.extensions.getLastLocation
import com.privadex.daltalor.utils.extensions.openGpsDialog

class ChooseLocationFunction(private val fragment: ChooseLocationFragment,private val classId:Int) :
    Function1<Any?, Unit> {
    @SuppressLint("MissingPermission")
    override fun invoke(p1: Any?) {
        when(classId){
            0->{
                // Id 0 expects VerificationData and passes its coordinates and mobile on to the
                // verification screen.
                val data = p1 as VerificationData
                val bundle = Bundle().apply {
                    putString("latitude", data.latitude)
                    putString("longitude", data.longitude)
                    putString("mobile", data.mobile)
                }
                fragment.navigator.navigate(R.id.verificationFragment, bundle)
            }
            1->{
                val status = p1 as Boolean
                if (status) {
                    fragment.getLastLocation(ChooseLocationFunction(fragment, 2))
                } else {
                    fragment.requireActivity().openGpsDialog()
                }
            }
            else->{
                val location = p1 as Location?
                if (location != null) {
                    fragment.animateCameraToLocation(
                        LatLng(location.latitude, location.longitude), 12f
                    )
                } else {
                    // Updates arrive at most every 1000 ms or every 1 metre and go to the fragment
                    // as the listener; nothing happens when locationManager is null.
                    fragment.locationManager?.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        1000,
                        1f, fragment
                    )
                }
            }
        }
    }
}
