/*
 * Contract for submitting answers; callers pass the answer list, which SubmitSurveyUseCase wraps
 * in SurveyAnswers.
 */
package com.privadex.daltalor.features.survey.domain

import com.privadex.daltalor.features.survey.data.request.SurveyAnswerRequest
import com.privadex.daltalor.features.survey.data.response.MessageResponse

interface ISubmitSurveyUseCase {
    suspend operator fun invoke(requests: List<SurveyAnswerRequest>): Result<MessageResponse>
}
