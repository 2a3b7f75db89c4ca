/*
 * Picks the home screen prompt from privacy policy and survey results, preferring the privacy
 * policy dialog.
 */
package com.privadex.daltalor.features.main.home

import com.daltalor.model.network.Result
import com.daltalor.model.network.response.ShowPrivacyPolicyResponse
import com.daltalor.model.network.response.ShowSurveyResponse

internal class HomeViewModelShouldShowSurveyOrPrivacyPolicyCollector(private val model: HomeViewModel) {

    suspend fun collect(pair: Pair<Result<*>?, Result<*>?>) {
        val (privacyPolicyResult, surveyResult) = pair
        val privacyPolicyResponse =
            (privacyPolicyResult as? Result.Success)?.result as ShowPrivacyPolicyResponse?
        if (privacyPolicyResult is Result.Success && privacyPolicyResponse != null && privacyPolicyResponse.approvedPrivacyPolicy.not()) {
            model._showPrivacyPolicyDialog.value = true
        } else {
            ((surveyResult as? Result.Success)?.result as ShowSurveyResponse?)?.let { surveyResponse ->
                if (surveyResponse.showSurvey) {
                    model.showSurvey.postValue(Unit)
                }
            }
        }
    }

}
