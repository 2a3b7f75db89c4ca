/*
 * Wraps the caller's answers in SurveyAnswers and submits them through the repository, returning
 * its Result unchanged.
 */
package com.privadex.daltalor.features.survey.domain

import com.privadex.daltalor.features.survey.data.request.SurveyAnswerRequest
import com.privadex.daltalor.features.survey.data.request.SurveyAnswers
import com.privadex.daltalor.features.survey.data.response.MessageResponse

class SubmitSurveyUseCase(
    private val surveyRepo: ISurveyRepo
) : ISubmitSurveyUseCase {

    override suspend fun invoke(
        requests: List<SurveyAnswerRequest>
    ): Result<MessageResponse> {
        val answers = SurveyAnswers(
            false,
             requests
        )
        return surveyRepo.submitSurvey(answers)
    }
}
