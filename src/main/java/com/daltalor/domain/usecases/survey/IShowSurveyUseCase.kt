/*
 * Contract for fetching the show-survey response as a flow of network Result values.
 */
package com.daltalor.domain.usecases.survey

import com.daltalor.model.network.Result
import com.daltalor.model.network.response.ShowSurveyResponse

import kotlinx.coroutines.flow.Flow

interface IShowSurveyUseCase {
    operator fun invoke(): Flow<Result<ShowSurveyResponse>>
}
