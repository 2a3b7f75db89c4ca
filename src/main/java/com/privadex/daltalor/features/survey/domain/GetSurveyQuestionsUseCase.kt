/*
 * Forwards the survey questions request straight to the repository, unchanged.
 */
package com.privadex.daltalor.features.survey.domain

class GetSurveyQuestionsUseCase(
    private val surveyRepo: ISurveyRepo
) : IGetSurveyQuestionsUseCase {
    override suspend fun invoke() = surveyRepo.getSurveyQuestions()
}
