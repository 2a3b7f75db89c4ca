/*
 * On a home data failure, clears isLoaded, stops loading and logs the error; network errors also
 * get a screen-level error whose retry calls getHomeData.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.core.error.ErrorStrategy
import com.daltalor.shared.models.NetworkError

import timber.log.Timber

internal fun HomeViewModel.onHomeDataError(error: Throwable?) {
    isLoaded = false
    setLoading(false)
    Timber.e("home_api == home $error")
    if (error is NetworkError)
        handleError(error, ErrorStrategy.SCREEN) { getHomeData() }
}
