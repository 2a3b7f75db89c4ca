/*
 * Screen state rendered by SurveyContent. The defaults describe the first load: isLoading is true,
 * and there are no questions, no error and no submission yet.
 */
package com.daltalor.features.survey

import com.daltalor.base.ViewState
import com.daltalor.features.survey.models.QuestionUI
import com.daltalor.model.network.ErrorType
import kotlinx.collections.immutable.ImmutableList

internal data class SurveyState(
    val isLoading: Boolean = true,
    val questions: ImmutableList<QuestionUI>? = null,
    val error: ErrorType? = null,
    val isSurveySubmitted: Boolean = false
) : ViewState
