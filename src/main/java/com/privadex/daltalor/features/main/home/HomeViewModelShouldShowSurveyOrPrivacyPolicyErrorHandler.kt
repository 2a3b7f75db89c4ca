/*
 * Swallows failures from the survey and privacy policy check; nothing is logged or emitted.
 */
package com.privadex.daltalor.features.main.home

import kotlinx.coroutines.flow.FlowCollector

internal class HomeViewModelShouldShowSurveyOrPrivacyPolicyErrorHandler {

    @Suppress("UNUSED_PARAMETER")
    suspend fun handle(collector: FlowCollector<Any>, e: Throwable) {

    }

}
