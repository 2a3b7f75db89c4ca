/*
 * One click listener class serves several buttons of the location screen, with classId choosing
 * what a click does; ids 3 and 6, and any unknown id, all call resetViewsWhenConfirm. All state it
 * reads or changes lives on the fragment, so the listener holds none of its own. Binding access
 * goes through the nullable _binding, so a click that arrives after the view is gone changes no
 * views.
 */
package com.privadex.daltalor.features.location.chooselocation

import android.os.Bundle
import android.view.View
import com.privadex.daltalor.R
import com.privadex.daltalor.utils.extensions.checkPermissions

class ChooseLocationClickListener(
    private val fragment: ChooseLocationFragment,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (classId) {
            0 -> {
                // Forwards the click to the binding's root view, and does nothing when the binding
                // is null.
                fragment._binding?.rootView?.performClick()
            }

            1 -> {
                // Checks permissions and hands the outcome to ChooseLocationFunction id 1, which
                // then fetches the last location or opens the GPS dialog.
                fragment.checkPermissions(ChooseLocationFunction(fragment, 1))
            }

            2 -> {
                // A guest whose point is inside the allowed area goes straight to checkLocation,
                // using the reverse-geocoded address or the fixed fallback text when none was
                // resolved.
                if (fragment.isLocationInPolygon && fragment.args.isGuestLogin) {
                    fragment.viewModel.chooseLocationRepo.setGuest(true)
                    fragment.locationDescription = fragment.viewModel.geocodeReversedAddress
                        ?: "Default Address"
                    fragment.viewModel.checkLocation(
                        fragment.pickedLatLong?.latitude.toString(),
                        fragment.pickedLatLong?.longitude.toString()
                    )
                } else if (fragment.isLocationInPolygon && !fragment.args.isGuestLogin) {
                    // A signed-in user inside the area gets the confirm layout instead: map
                    // gestures are frozen, search and current-location controls are hidden, and
                    // the save-address button replaces the allow-location button.
                    fragment.handleMapConstrain(false)
                    fragment.viewModel.chooseLocationRepo.setGuest(fragment.args.isGuestLogin)
                    fragment._binding?.layoutSearch?.visibility = View.GONE
                    fragment._binding?.tvNotAllowed?.visibility = View.GONE
                    fragment._binding?.ivCurrentLocation?.visibility = View.GONE
                    fragment._binding?.ivEdit?.visibility = View.VISIBLE
                    fragment._binding?.groupBack?.visibility = View.VISIBLE
                    fragment._binding?.layoutAllowedLocation?.visibility = View.VISIBLE
                    fragment._binding?.btAllowLocation?.visibility = View.GONE
                    fragment._binding?.btSaveAddress?.visibility = View.VISIBLE
                    fragment.googleMap?.uiSettings?.isScrollGesturesEnabled = false
                    fragment.googleMap?.uiSettings?.setAllGesturesEnabled(false)
                } else {
                    // Outside every served city: the "service not available" sheet takes the
                    // point (its mobile argument is optional) and offers "notify me".
                    fragment.navigator.navigateWithAnimation(
                        R.id.serviceNotAvailabilitySheet,
                        Bundle().apply {
                            putString("latitude", fragment.pickedLatLong?.latitude.toString())
                            putString("longitude", fragment.pickedLatLong?.longitude.toString())
                        })
                }
            }

            3 -> {
                fragment.resetViewsWhenConfirm()
            }

            4 -> {
                // Hides the soft keyboard, then has the view model check the currently picked
                // point.
                with(fragment) { hideKeyboard() }
                fragment.viewModel.checkLocation(
                    fragment.pickedLatLong?.latitude.toString(),
                    fragment.pickedLatLong?.longitude.toString()
                )
            }

            5 -> {
                fragment.navigator.popBackStack()
            }

            6 -> {
                fragment.resetViewsWhenConfirm()
            }

            else -> {
                fragment.resetViewsWhenConfirm()
            }
        }

    }
}
