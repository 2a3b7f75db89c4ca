// Stand-in for Google Places' AutocompleteActivityMode (not served here): both modes open the same search screen.
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { FULLSCREEN, OVERLAY }
