/*
 * Runnable that, when run, asks for the last known location and hands the result, which may be
 * null, to the fragment's onLastLocation.
 */
package com.privadex.daltalor.features.home.presentation

import android.location.Location
import com.privadex.daltalor.utils.extensions.getLastLocation
import timber.log.Timber

internal class HomeFragmentLocationTask(
    private val fragment: HomeFragment,
) : Runnable {
    override fun run() {
        fragment.getLastLocation { location: Location? ->
            fragment.onLastLocation(location)
        }
        Timber.d("after_5_sec")
    }
}
