/*
 * Loads the privacy-policy and survey flags on the IO dispatcher, then either opens the privacy
 * dialog or sends a survey side effect, routing failures to handleError or the log.
 */
package com.privadex.daltalor.features.home.presentation

import com.daltalor.shared.models.NetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import timber.log.Timber

internal suspend fun HomeViewModel.shouldShowSurveyOrPrivacyPolicyBody(scope: CoroutineScope) {
    try {
        // Each async is awaited at once, so the two loads run one after the other, and a failed
        // result from getOrThrow jumps straight to the catch.
        val privacyPolicy = scope.async(Dispatchers.IO) {
            privacyPolicyResult()
        }.await().getOrThrow()
        val shouldShowSurvey = scope.async(Dispatchers.IO) {
            surveyResult()
        }.await().getOrThrow()

        // An unapproved policy wins and skips the survey even when showSurvey is true; with the
        // policy approved and no survey due, nothing happens.
        when {
            !privacyPolicy.approvedPrivacyPolicy -> {
                updateState { current -> current.copy(showPrivacyPolicyDialog = true) }
            }

            shouldShowSurvey.showSurvey -> {
                with(scope) { sendSideEffect { showSurveyEffect() } }
            }
        }
    } catch (ex: Throwable) {
        if (ex is NetworkError)
            handleError(ex)
        else
            Timber.e(ex)
    }
}
