/*
 * Contract for reporting that the survey was dismissed, returning a flow of Result values.
 */
package com.daltalor.domain.usecases.survey

import com.daltalor.model.network.Result
import com.daltalor.model.network.response.MessageResponse

import kotlinx.coroutines.flow.Flow

interface IDismissSurveyUseCase {
    operator fun invoke(): Flow<Result<MessageResponse>>
}
