/*
 * Contract for fetching survey questions as a Result wrapping a list.
 */
package com.privadex.daltalor.features.survey.domain

import com.privadex.daltalor.features.survey.data.response.SurveyQuestionsResponse

interface IGetSurveyQuestionsUseCase {
    suspend operator fun invoke(): Result<List<SurveyQuestionsResponse>>
}
