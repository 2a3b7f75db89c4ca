/*
 * Turns each distinct order type into home data, raising the white loading flag before collecting
 * starts.
 */
package com.privadex.daltalor.features.main.home

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

internal class HomeViewModelGetHomeData(private val model: HomeViewModel) {

    suspend operator fun invoke() {
        model.setIsWhiteLoading(true)
        // transformLatest drops work for a stale order type; catch handles upstream errors only.
        model.getOrderTypeUseCase()
            .distinctUntilChanged()
            .transformLatest(HomeViewModelGetHomeDataFlatMapLatest(model))
            .catch(HomeViewModelGetHomeDataErrorHandler(model))
            .collect(HomeViewModelGetHomeDataCollector(model))
    }

}
