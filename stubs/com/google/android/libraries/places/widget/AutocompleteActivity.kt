// Stand-in for Google Places' AutocompleteActivity (not served here): a search field whose query the platform Geocoder turns into the answered place.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng

class AutocompleteActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val country = intent.getStringExtra(Autocomplete.COUNTRY)
        setContentView(EditText(this).apply {
            setSingleLine()
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { view, _, _ ->
                search(view.text.toString(), country)
                true
            }
        })
    }

    @Suppress("DEPRECATION")
    private fun search(query: String, country: String?) {
        // Picks the first of at most five Geocoder matches in the country; the library lists
        // predictions for the user to choose from.
        val found = runCatching { Geocoder(this).getFromLocationName(query, 5) }.getOrNull().orEmpty()
            .firstOrNull { country == null || it.countryCode.equals(country, ignoreCase = true) }
        if (found == null) {
            setResult(RESULT_ERROR, Intent().putExtra(Autocomplete.STATUS, Status(CommonStatusCodes.ERROR, "No place found for \"$query\"")))
        } else {
            // The id is the coordinates as text, not a Places place id.
            setResult(RESULT_OK, Intent()
                .putExtra(Autocomplete.ID, "${found.latitude},${found.longitude}")
                .putExtra(Autocomplete.NAME, found.featureName ?: query)
                .putExtra(Autocomplete.ADDRESS, found.getAddressLine(0))
                .putExtra(Autocomplete.LAT_LNG, LatLng(found.latitude, found.longitude)))
        }
        finish()
    }

    companion object {
        const val RESULT_ERROR = 2
    }
}
