// Stand-in for Google Places' legacy Autocomplete (not served here): builds the search screen's intent and reads the place or error status it answers with.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {
    internal const val COUNTRY = "places_country"
    internal const val ID = "places_id"
    internal const val NAME = "places_name"
    internal const val ADDRESS = "places_address"
    internal const val LAT_LNG = "places_lat_lng"
    internal const val STATUS = "places_status"

    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        private var country: String? = null

        fun setCountry(country: String?) = apply { this.country = country }

        /**
         * mode and fields are never read; the library opens the chosen mode and returns only the
         * fields asked for.
         */
        fun build(context: Context): Intent = Intent(context, AutocompleteActivity::class.java).putExtra(COUNTRY, country)
    }

    @JvmStatic
    fun getPlaceFromIntent(intent: Intent) = Place(
        intent.getStringExtra(ID),
        intent.getStringExtra(NAME),
        intent.getStringExtra(ADDRESS),
        IntentCompat.getParcelableExtra(intent, LAT_LNG, LatLng::class.java),
    )

    @JvmStatic
    fun getStatusFromIntent(intent: Intent): Status =
        IntentCompat.getParcelableExtra(intent, STATUS, Status::class.java) ?: Status(0)
}
