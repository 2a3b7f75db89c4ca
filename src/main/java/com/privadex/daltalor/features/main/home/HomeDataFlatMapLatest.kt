/*
 * Turns on white loading, then forwards every value from the home-data use case for the given
 * order type into the collector.
 */
package com.privadex.daltalor.features.main.home

import com.daltalor.model.OrderType

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class HomeDataFlatMapLatest(private val homeViewModel: HomeViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any>, value: OrderType) {
        homeViewModel.setIsWhiteLoading(true)
        // Suspends until the use-case flow finishes. HomeDataCollector and HomeDataCatchHandler
        // both turn white loading off again.
        flowCollector.emitAll(
            homeViewModel.getHomeDataUseCase.invoke(value)
        )

    }
}
