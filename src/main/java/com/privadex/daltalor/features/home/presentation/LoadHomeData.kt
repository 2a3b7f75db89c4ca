package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.data.models.responses.HomeResponse
import com.privadex.daltalor.domain.models.OrderType

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Forwards the home data for the selected order type into the downstream collector.
internal suspend fun HomeViewModel.loadHomeData(
    collector: FlowCollector<HomeResponse?>,
    type: OrderType
) {
    // Loading is switched on first; the collector switches it off on each emitted value.
    setLoading(true)
    collector.emitAll(getHomeDataUseCase(type))
}
