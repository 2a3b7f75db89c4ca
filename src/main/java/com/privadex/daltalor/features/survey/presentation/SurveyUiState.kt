/*
 * Survey screen state, which by default starts as loading, with no questions, no error and nothing
 * submitted.
 */
package com.privadex.daltalor.features.survey.presentation

import com.privadex.daltalor.features.survey.presentation.models.QuestionUI
import kotlinx.collections.immutable.ImmutableList

data class SurveyUiState(
    val isLoading: Boolean = true,
    val questions: ImmutableList<QuestionUI>? = null,
    val error: Throwable? = null,
    val isSurveySubmitted: Boolean = false
)
