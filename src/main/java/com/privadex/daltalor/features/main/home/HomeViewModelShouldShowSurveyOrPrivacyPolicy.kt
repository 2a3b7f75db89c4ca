/*
 * Pairs the survey and privacy-policy use-case flows one emission at a time, turns each pair into
 * a single dialog decision on the IO dispatcher, and lets the collector either open the survey
 * dialog or raise the agreement observer.
 */
package com.privadex.daltalor.features.main.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip

private suspend fun HomeViewModel.shouldShowSurveyOrPrivacyPolicy() {
    val privacyPolicyFlow = showPrivacyPolicyUseCase.invoke()
    val surveyFlow = showSurveyUseCase.invoke()
    surveyFlow.zip(privacyPolicyFlow) { showSurvey, showPrivacyPolicy ->
        if (showPrivacyPolicy || showSurvey) {
            // Privacy policy wins: with both flags true the result is SURVEY_AGREEMENT, and
            // SURVEY_ALERT is chosen only when the policy flag is false.
            return@zip if (showPrivacyPolicy) {
                SURVEY_AGREEMENT
            } else {
                SURVEY_ALERT
            }
        }
        return@zip SHOW_NOTHING
    }.catch { cause ->
        log("Survey or privacy policy failed: $cause")
    }.flowOn(Dispatchers.IO)
        .collectLatest { shouldShow ->
            when (shouldShow) {
                SURVEY_ALERT -> createSurveyDialog()
                SHOW_NOTHING -> {
                    //do nothing
                }
                SURVEY_AGREEMENT -> showAgreementObserver.value = true
            }
        }
}
