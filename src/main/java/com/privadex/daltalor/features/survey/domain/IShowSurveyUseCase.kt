/*
 * Contract for the show-survey call, which ShowSurveyUseCase forwards to ISurveyRepo.
 */
package com.privadex.daltalor.features.survey.domain

import com.privadex.daltalor.features.survey.data.response.ShowSurveyResponse

interface IShowSurveyUseCase {
    suspend operator fun invoke(): Result<ShowSurveyResponse>
}
