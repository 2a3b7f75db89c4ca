/*
 * On a home-data failure, marks the home as not loaded, stops white loading and refreshing, then
 * logs the cause.
 */
package com.privadex.daltalor.features.main.home

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class HomeDataCatchHandler(private val homeViewModel: HomeViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any>, cause: Throwable) {
        homeViewModel.isLoaded = false
        homeViewModel.setIsWhiteLoading(false)
        homeViewModel.isRefreshing = false
        // The cause is appended directly after the fixed tag text.
        Timber.e("home_api==home$cause")
    }
}
