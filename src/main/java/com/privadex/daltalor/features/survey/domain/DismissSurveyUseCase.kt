package com.privadex.daltalor.features.survey.domain

import com.privadex.daltalor.features.survey.data.request.SurveyAnswers
import com.privadex.daltalor.features.survey.data.response.MessageResponse

class DismissSurveyUseCase(
    private val surveyRepo: ISurveyRepo
) : IDismissSurveyUseCase {
    override suspend fun invoke(): Result<MessageResponse> {
        // Dismissal is sent as a submission flagged as dismissed, with no answers
        val answers = SurveyAnswers(
            true,
             emptyList()
        )
        // Submitting and dismissing both go through submitSurvey, differing only in the flag and
        // the answers sent.
        return surveyRepo.submitSurvey(answers)
    }

}
