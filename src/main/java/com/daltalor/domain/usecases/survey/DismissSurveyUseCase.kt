/*
 * Marks the survey as dismissed by submitting a SurveyAnswers body with dismissed set to true and
 * no answers, through the same repository call that SubmitSurveyUseCase uses.
 */
package com.daltalor.domain.usecases.survey

import com.data.daltalor.repos.data.survey.ISurveyRepo
import com.daltalor.model.network.Result
import com.daltalor.model.network.request.SurveyAnswers
import com.daltalor.model.network.response.MessageResponse

import kotlinx.coroutines.flow.Flow

class DismissSurveyUseCase(
    private val surveyRepo: ISurveyRepo,
) : IDismissSurveyUseCase {
    override operator fun invoke(): Flow<Result<MessageResponse>> {
        val body = SurveyAnswers(dismissed = true, answers = emptyList())
        return surveyRepo.submitSurvey(request = body)
    }
}
