/*
 * Maps a CitiesResponse city list to the UI model; JvmName fixes the class name that Java callers
 * use for this function.
 */
@file:JvmName("CitiesResponseUIModelKt")

package com.privadex.daltalor.features.location.presentation.accesslocation.models

import com.privadex.daltalor.data.models.responses.CitiesResponse

fun CitiesResponse.mapToCitiesUIModel(): CitiesResponseUIModel {
    return CitiesResponseUIModel(
        cities = cities?.map {
            CitiesResponseUIModel.CityResponseUiModel(
                it.arabic,
                it.english,
                it.json
            )
        }
    )
}
