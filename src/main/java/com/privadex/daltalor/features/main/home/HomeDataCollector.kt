/*
 * Flow collector that maps the home response's page banners to UI models on the view model, then
 * ends white loading and refreshing.
 */
package com.privadex.daltalor.features.main.home

import com.privadex.daltalor.data.models.responses.HomeResponseRemote
import com.privadex.daltalor.features.main.home.models.mapToPageBannerResponseUIModel

import kotlinx.coroutines.flow.FlowCollector

class HomeDataCollector<T>(private val homeViewModel: HomeViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: a null response or a null banner list sets the observer to null instead
        // of an empty list.
        val result = value as HomeResponseRemote?
        homeViewModel.homeResponseObserver.value = result?.pageBannerList?.map {
            it.mapToPageBannerResponseUIModel()
        }

        homeViewModel.setIsWhiteLoading(false)
        homeViewModel.isRefreshing = false
    }
}
