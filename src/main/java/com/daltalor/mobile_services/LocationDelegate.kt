/*
 * Streams device locations to the supplied callback only while the lifecycle owner is resumed.
 * onCreate builds the fused provider client and a callback that forwards each result, onResume
 * registers that callback, onPause removes it, and onDestroy drops it. The client is lateinit, so
 * onCreate has to run before the other handlers can reach it.
 */
package com.daltalor.mobile_services

import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

internal class LocationDelegate(
    private val context: Context,
    private val onLocationChanged: (Location) -> Unit
) : DefaultLifecycleObserver {

    /**
     * Asks for updates about every 5000 ms, accepts them as often as every 1000 ms, and uses
     * high-accuracy priority.
     */
    private val locationRequest: LocationRequest =
        LocationRequest.create().apply {
            interval = 5000
            fastestInterval = 1000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * A null callback, before onCreate or after onDestroy, makes onResume and onPause skip the
     * uninitialised client.
     */
    private var locationCallback: LocationCallback? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A null lastLocation is dropped, and a batch of several locations passes on only
                // the most recent one.
                locationResult.lastLocation?.let {
                    onLocationChanged(it)
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // From here on, a later resume registers nothing; updates were already removed in onPause.
        locationCallback = null
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Removal only matches the exact callback instance that was registered in onResume.
        locationCallback?.let(fusedLocationProviderClient::removeLocationUpdates)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        locationCallback?.let { locationCallback ->
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

}
