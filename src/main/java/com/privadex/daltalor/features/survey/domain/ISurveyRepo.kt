/*
 * Repository contract the survey use cases delegate to; every method suspends and returns a
 * Result.
 */
package com.privadex.daltalor.features.survey.domain

import com.privadex.daltalor.features.survey.data.request.SurveyAnswers
import com.privadex.daltalor.features.survey.data.response.MessageResponse
import com.privadex.daltalor.features.survey.data.response.ShowSurveyResponse
import com.privadex.daltalor.features.survey.data.response.SurveyQuestionsResponse

interface ISurveyRepo {
    suspend fun showSurvey(): Result<ShowSurveyResponse>
    suspend fun getSurveyQuestions(): Result<List<SurveyQuestionsResponse>>
    /**
     * Shared by submit and dismiss, which differ only in the SurveyAnswers they pass.
     */
    suspend fun submitSurvey( answers: SurveyAnswers): Result<MessageResponse>
}
