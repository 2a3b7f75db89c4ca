/*
 * Contract for submitting survey answers given as a map from question id to chosen option.
 */
package com.daltalor.domain.usecases.survey

import com.daltalor.model.network.Result
import com.daltalor.model.network.response.MessageResponse

import kotlinx.coroutines.flow.Flow

interface ISubmitSurveyUseCase {
    operator fun invoke(answers: Map<Int, Int>): Flow<Result<MessageResponse>>
}
