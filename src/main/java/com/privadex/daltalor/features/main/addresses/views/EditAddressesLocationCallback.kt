/*
 * Reusable callback for the current-location flow, with classId choosing the step. With classId 0
 * it receives the permission result as a Boolean, then either requests the last location through a
 * new instance with classId 1 or opens the GPS dialog. With classId 1 it receives a Location and
 * animates the map camera to it.
 */
package com.privadex.daltalor.features.main.addresses.views

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.privadex.daltalor.utils.extensions.getLastLocation
import com.privadex.daltalor.utils.extensions.openGpsDialog

class EditAddressesLocationCallback(
    private val fragment: EditAddressesFragment,
    private val classId: Int
) :
    Function1<Any?, Unit> {
    override fun invoke(attribute: Any?) {
        when (classId) {
            // 0 - LAST LOCATION OR GPS DIALOG
            0 -> {
                if (attribute as Boolean) {
                    fragment.getLastLocation(
                        EditAddressesLocationCallback(fragment, 1)
                    )
                } else {
                    fragment.requireActivity().openGpsDialog()
                }
            }
            // 1 - ZOOM TO LOCATION
            else -> {
                // A null attribute leaves the camera where it is.
                if (attribute != null) {
                    val location = attribute as Location?
                    fragment.animateCameraToLocation(LatLng(location!!.latitude, location.longitude))
                }
            }
        }
    }
}
