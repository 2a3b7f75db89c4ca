/*
 * Window and navigation helpers: a Play services check that offers to turn location on,
 * edge-to-edge drawing that turns system bars and keyboard into content padding, and a back
 * handler bound to the fragment's view lifecycle.
 */
package com.privadex.daltalor.utils.extensions

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/**
 * Request code passed to startResolutionForResult; the activity's result for the location dialog
 * comes back under it.
 */
private const val GPS_SETTINGS_REQUEST_CODE = 1001

/** Asks Play services to show its dialog for turning location on, when it is off. */
fun Activity.openGpsDialog() {
    val request = LocationSettingsRequest.Builder()
        .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build())
        .setAlwaysShow(true)
        .build()
    // A successful check means location already meets the request and nothing happens; only a
    // resolvable failure shows the dialog, and other failures are dropped.
    LocationServices.getSettingsClient(this).checkLocationSettings(request).addOnFailureListener { e ->
        (e as? ResolvableApiException)?.startResolutionForResult(this, GPS_SETTINGS_REQUEST_CODE)
    }
}

/**
 * Draws behind transparent system bars (dark bar icons when [lightSystemBars]) and pads the content by the bars.
 */
fun AppCompatActivity.supportEdgeToEdge(lightSystemBars: Boolean) {
    val style = if (lightSystemBars) SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
    else SystemBarStyle.dark(Color.TRANSPARENT)
    enableEdgeToEdge(statusBarStyle = style, navigationBarStyle = style)
    // The keyboard (ime) is included, so the bottom padding grows to the keyboard's height while
    // it is open.
    ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        // Consumed insets are not passed on to child views, so they do not pad themselves a second
        // time.
        WindowInsetsCompat.CONSUMED
    }
}

/** Runs [onBackPressed] instead of the default back handling while this fragment's view exists. */
fun Fragment.handleBackPress(onBackPressed: () -> Unit) {
    // Bound to viewLifecycleOwner, so the callback is removed with the view; calling this before
    // the view exists throws.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
}
