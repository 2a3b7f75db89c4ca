/*
 * Passes the show-survey request to the repository and returns its Result as is, adding nothing.
 */
package com.privadex.daltalor.features.survey.domain

import com.privadex.daltalor.features.survey.data.response.ShowSurveyResponse

class ShowSurveyUseCase(
    private val surveyRepo: ISurveyRepo
) : IShowSurveyUseCase {

    override suspend fun invoke(): Result<ShowSurveyResponse> {
        return surveyRepo.showSurvey()
    }
}
