/*
 * Contract for a flow of Results carrying survey questions, each with a single localized question
 * text.
 */
package com.daltalor.domain.usecases.survey

import com.daltalor.domain.usecases.survey.data.SurveyQuestions
import com.daltalor.model.network.Result

import kotlinx.coroutines.flow.Flow

interface IGetSurveyQuestionsUseCase {
    operator fun invoke(): Flow<Result<List<SurveyQuestions>>>
}
