/*
 * Holds the city list for the UI; the list and each city's fields may be null and default to null.
 */
package com.privadex.daltalor.features.location.presentation.accesslocation.models

data class CitiesResponseUIModel(
    var cities: List<CityResponseUiModel>? = null
) {
    data class CityResponseUiModel(
        var arabic: String? = null,
        var english: String? = null,
        var json: String? = null
    )
}
