/*
 * Runs the dismiss-survey use case, sends errors to a handler, and hands values to a collector
 * that discards them.
 */
package com.privadex.daltalor.features.main.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class DismissSurveyAction(private val homeViewModel: HomeViewModel) {


    suspend operator fun invoke() {
        val homeInstance = homeViewModel
        // flowOn sits after catch, so the use case and the catch both run on the IO dispatcher.
        homeInstance.dismissSurveyUseCase()
            .catch { DismissSurveyCatchHandler()(this, it) }
            .flowOn(Dispatchers.IO)
            .collect(DismissSurveyCollector)
    }
}
