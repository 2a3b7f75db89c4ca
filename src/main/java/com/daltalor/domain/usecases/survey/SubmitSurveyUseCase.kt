/*
 * Builds a SurveyAnswers body with dismissed set to false from the caller's answer map, submits it
 * through the survey repository and returns that Result flow unchanged.
 */
package com.daltalor.domain.usecases.survey

import com.data.daltalor.repos.data.survey.ISurveyRepo
import com.daltalor.model.network.Result
import com.daltalor.model.network.request.Answer
import com.daltalor.model.network.request.SurveyAnswers
import com.daltalor.model.network.response.MessageResponse

import kotlinx.coroutines.flow.Flow

class SubmitSurveyUseCase(
    private val surveyRepo: ISurveyRepo,
) : ISubmitSurveyUseCase {
    override operator fun invoke(answers: Map<Int, Int>): Flow<Result<MessageResponse>> {
        val body = SurveyAnswers(
            dismissed = false,
            answers = answers.map { (questionId, choice) ->
                Answer(questionId = questionId, choice = choice)
            },
        )
        return surveyRepo.submitSurvey(request = body)
    }
}
