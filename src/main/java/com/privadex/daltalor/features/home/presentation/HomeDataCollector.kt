/*
 * Takes home responses from a flow and puts them into HomeViewModel state, mapping page banners to
 * UI models and then turning the loading indicator off.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.data.models.responses.HomeResponse
import com.privadex.daltalor.features.home.presentation.models.mapToPageBannerResponseUIModel

import kotlinx.coroutines.flow.FlowCollector

class HomeDataCollector<T>(private val model: HomeViewModel) : FlowCollector<Any?> {
    /**
     * Each value is cast to HomeResponse?, so a non-null value of any other type throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        // A null value still sets isCacheLoaded and stops loading, with pageBanners set to empty.
        val response = value as HomeResponse?
        val pageBannerUIModel = response?.pageBannerList?.map { it.mapToPageBannerResponseUIModel() }
        model.updateState { it.copy(pageBanners = pageBannerUIModel.orEmpty(), isCacheLoaded = true) }
        model.setLoading(false)
    }
}
