/*
 * Dispatches taps on the edit-address screen by classId. Value 0 forwards the tap to the root
 * view, 1 starts a permission check that leads to the current location, 2 opens the
 * supported-locations view, and 6 pops the back stack. Values 3, 4 and any unlisted value reset
 * the views. Value 5 builds an address from the form: it maps the checked radio button's label to
 * a fixed key, then updates fragment.args.addressModel if one was passed in, or saves a new
 * address otherwise. Coordinates in both cases come from fragment.pickedLatLong.
 */
package com.privadex.daltalor.features.main.addresses.views

import android.view.View
import android.widget.RadioButton
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.FragmentEditAddressesBinding
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.utils.extensions.checkPermissions

class EditAddressesClickListener(private val fragment: EditAddressesFragment, private val classId: Int) :
    View.OnClickListener {

    /**
     * Read from the fragment on every access rather than stored, so each click sees whatever
     * binding the fragment holds at that moment; every use goes through safe calls.
     */
    private val binding: FragmentEditAddressesBinding?
        get() = fragment._binding

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                binding?.rootView?.performClick()
            }

            // 1 - CURRENT LOCATION
            1 -> {
                // The permission result reaches EditAddressesLocationCallback with classId 0,
                // which either fetches the last location or opens the GPS dialog.
                fragment.checkPermissions(EditAddressesLocationCallback(fragment, 0))
            }

            // 2 - SUPPORTED LOCATIONS
            2 -> {
                fragment.handleSupportedLocationView()
            }

            3 -> {
                fragment.resetViewsWhenConfirm()
            }

            4 -> {
                fragment.resetViewsWhenConfirm()
            }

            // 5 - SAVE
            5 -> {
                fragment.hideKeyboard(fragment)
                val radioGroup = binding?.rgLocationType
                val selectedId = radioGroup?.checkedRadioButtonId
                val radioButton =
                    binding?.rgLocationType?.findViewById<RadioButton>(selectedId!!)
                val locationType: String? = radioButton?.text?.toString()
                // The label is compared with localized string resources, and the result is a fixed
                // key. For example, a label equal to R.string.work gives "work". A label matching
                // none of the four, or a null label, keeps "home".
                var locationTypeKey = "home"
                if (locationType != fragment.getString(R.string.home)) {
                    if (locationType == fragment.getString(R.string.work)) {
                        locationTypeKey = "work"
                    } else if (locationType == fragment.getString(R.string.family)) {
                        locationTypeKey = "family"
                    } else if (locationType == fragment.getString(R.string.rest)) {
                        locationTypeKey = "rest"
                    }
                }
                val geoLocation = radioButton?.text?.toString()
                // UPDATE OR NEW
                if (fragment.args.addressModel != null) {
                    // Without a picked location, latitude and longitude become empty strings
                    // through orEmpty rather than null.
                    fragment.viewModel.updateAddress(
                        fragment.args.addressModel!!.copy(
                            title = locationTypeKey,
                            nationalAddress = binding?.etNationalAddress?.text?.toString(),
                            note = binding?.etLocationDescription?.text?.toString(),
                            latitude = fragment.pickedLatLong?.latitude?.toString().orEmpty(),
                            longitude = fragment.pickedLatLong?.longitude?.toString().orEmpty(),
                            apartment = binding?.etApt?.text?.toString(),
                            floor = binding?.etFloor?.text?.toString(),
                            building = binding?.etBldg?.text?.toString()
                        )
                    )
                } else {
                    // A new address built on this path is marked as the default, with coordinates
                    // filled the same way as on the update path.
                    fragment.viewModel.saveAddress(
                        AddressResponseUiModel(
                            title = locationTypeKey,
                            nationalAddress = binding?.etNationalAddress?.text?.toString(),
                            note = binding?.etLocationDescription?.text?.toString(),
                            building = binding?.etBldg?.text?.toString(),
                            floor = binding?.etFloor?.text?.toString(),
                            apartment = binding?.etApt?.text?.toString(),
                            isDefault = true,
                            latitude = fragment.pickedLatLong?.latitude?.toString().orEmpty(),
                            longitude = fragment.pickedLatLong?.longitude?.toString().orEmpty()
                        )
                    )
                }
            }

            // BACK
            6 -> {
                fragment.navigator.popBackStack()
            }

            else -> {
                fragment.resetViewsWhenConfirm()
            }
        }
    }
}
