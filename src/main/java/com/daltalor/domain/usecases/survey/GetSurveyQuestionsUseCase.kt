/*
 * Loads survey questions from the survey repository and turns each into a SurveyQuestions that
 * holds one question text chosen by the session language. The language is read again on every
 * emission of the repository flow.
 */
package com.daltalor.domain.usecases.survey

import com.daltalor.domain.usecases.survey.data.SurveyQuestions
import com.data.daltalor.repos.data.survey.ISurveyRepo
import com.daltalor.model.data.Languages
import com.daltalor.model.network.Result
import com.daltalor.preferences.session.ISessionService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetSurveyQuestionsUseCase(
    private val surveyRepo: ISurveyRepo,
    private val sessionService: ISessionService,
) : IGetSurveyQuestionsUseCase {
    override operator fun invoke(): Flow<Result<List<SurveyQuestions>>> =
        surveyRepo.getSurveyQuestions().map { result ->
            val isEnglish = sessionService.getLanguage() == Languages.ENGLISH.rawValue
            // Failures pass through untouched, and a Success with a null result stays a Success
            // carrying null because of the ?. call.
            when (result) {
                is Result.Success -> Result.Success(
                    result.result?.map { question ->
                        SurveyQuestions(
                            id = question.id,
                            question = if (isEnglish) question.questionEn else question.questionAr,
                            questionType = question.questionType,
                        )
                    },
                )
                is Result.Failure -> result
            }
        }
}
