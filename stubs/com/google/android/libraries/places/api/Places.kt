// Stand-in for Google Places' Places entry point (not served here): remembers that it was initialised; the autocomplete screen looks places up with the platform Geocoder.
package com.google.android.libraries.places.api

import android.content.Context
import java.util.Locale

object Places {
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        initialized = true
    }

    /**
     * The locale is dropped; Places uses it for the language of results.
     */
    @JvmStatic
    fun initialize(context: Context, apiKey: String, locale: Locale?) = initialize(context, apiKey)

    @JvmStatic
    fun isInitialized() = initialized
}
