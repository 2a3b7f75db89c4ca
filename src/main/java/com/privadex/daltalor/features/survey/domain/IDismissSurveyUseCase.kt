/*
 * Contract for dismissing the survey; DismissSurveyUseCase implements it through submitSurvey.
 */
package com.privadex.daltalor.features.survey.domain

import com.privadex.daltalor.features.survey.data.response.MessageResponse

interface IDismissSurveyUseCase {
    suspend operator fun invoke(): Result<MessageResponse>
}
