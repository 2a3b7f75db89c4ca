/*
 * Runs one of several no-argument actions, chosen by classId, and can be passed wherever a () ->
 * Unit is expected. Each branch casts target to the type it needs, so the id and the target's type
 * must match or the cast throws ClassCastException.
 */
package com.privadex.daltalor.features.location.chooselocation

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

class ChooseLocationAction(
    private val target: Any,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                val fragment = target as ChooseLocationFragment
                // Autocomplete returns only these fields, and ChooseLocationListener reads latLng
                // from the result, so LAT_LNG must stay in this list.
                val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
                //Launch the autocomplete intent
                val intent =
                    Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                        .setCountry("SA")
                        .build(fragment.requireContext())
                fragment.autoCompleteResultLauncher.launch(intent)
            }
            1 -> {
                val viewModel = target as ChooseLocationViewModel
                // Any id other than 0 takes this same path and turns loading on in the view model.
                viewModel.setLoading(true)
            }
            else -> {
                val viewModel = target as ChooseLocationViewModel
                viewModel.setLoading(true)
            }
        }
    }
}
