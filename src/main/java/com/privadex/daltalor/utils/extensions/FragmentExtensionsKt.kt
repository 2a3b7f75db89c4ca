/*
 * Runs the location permission flow for fragments and reads the last known location. Both
 * permission helpers ask PermissionX for fine and coarse location. They show a CustomDialog with
 * the reason when the user denies, and another that points to app settings when the denial is
 * permanent. They then pass only the all-granted flag to the caller. getLastLocation expects that
 * permission to be granted already, for example by one of these helpers.
 */
package com.privadex.daltalor.utils.extensions

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location

import androidx.fragment.app.Fragment

import com.google.android.gms.location.LocationServices
import com.permissionx.guolindev.PermissionX
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.utils.CustomDialog

/**
 * The dialogs call requireContext, which throws if the fragment is detached when PermissionX shows
 * them. The granted and denied lists are dropped, so a user granting only coarse location yields
 * false.
 */
fun BaseFragment<*, *>.checkPermissions(functionCallBakc: (allGranted: Boolean) -> Unit) {
    // 1. Process permissions request
    PermissionX.init(this).permissions(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )
        // 2. Manage denied permission dialog
        .onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(
                CustomDialog(
                    context = requireContext(), message = getString(R.string.location_turned_off),
                    permissions = deniedList
                )
            )
        }
        // 3. Manage denied "Do not ask again" dialog
        .onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                CustomDialog(
                    context = requireContext(),
                    message = getString(R.string.mandatory_location_message),
                    permissions = deniedList
                )
            )
        }
        // Request permission process results
        .request { allGranted, _, _ ->
            functionCallBakc(allGranted)
        }
}

/**
 * Runs the same request and dialogs as checkPermissions, but on any Fragment rather than only a
 * BaseFragment.
 */
fun Fragment.checkPermissionsOptional(functionCallBakc: (allGranted: Boolean) -> Unit) {
    // 1. Process permissions request
    PermissionX.init(this).permissions(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )
        // 2. Manage denied permission dialog
        .onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(
                CustomDialog(
                    context = requireContext(), message = getString(R.string.location_turned_off),
                    permissions = deniedList
                )
            )
        }
        // 3. Manage denied "Do not ask again" dialog
        .onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                CustomDialog(
                    context = requireContext(),
                    message = getString(R.string.mandatory_location_message),
                    permissions = deniedList
                )
            )
        }
        // Request permission process results
        .request { allGranted, _, _ ->
            functionCallBakc(allGranted)
        }
}

/**
 * The lint permission check is suppressed here, so callers must hold the location permission
 * before calling.
 */
@SuppressLint("MissingPermission")
fun Fragment.getLastLocation(function: (Location) -> Unit) {
    // With no attached activity the client stays null and the callback is silently skipped.
    val locationProviderClient = activity?.let { LocationServices.getFusedLocationProviderClient(it) }
    // The listener is tied to the activity, so it is dropped once that activity stops; failures
    // have no listener, so the callback then never runs.
    locationProviderClient?.lastLocation?.addOnSuccessListener(activity!!) { location ->
        function.invoke(location)
    }
}
