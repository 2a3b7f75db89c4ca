/*
 * Fetches the show-survey response by delegating straight to the survey repository, so its Result
 * values, success or failure, reach the caller unchanged.
 */
package com.daltalor.domain.usecases.survey

import com.data.daltalor.repos.data.survey.ISurveyRepo
import com.daltalor.model.network.Result
import com.daltalor.model.network.response.ShowSurveyResponse

import kotlinx.coroutines.flow.Flow

class ShowSurveyUseCase(
    private val surveyRepo: ISurveyRepo,
) : IShowSurveyUseCase {
    override operator fun invoke(): Flow<Result<ShowSurveyResponse>> =
        surveyRepo.showSurvey()
}
