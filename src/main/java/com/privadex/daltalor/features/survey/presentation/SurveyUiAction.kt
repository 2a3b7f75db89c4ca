/*
 * Actions the survey screen sends to its view model: dismissing, loading the questions, and
 * submitting the chosen answers.
 */
package com.privadex.daltalor.features.survey.presentation

import com.privadex.daltalor.features.survey.presentation.models.SelectedAnswerUI

sealed class SurveyUiAction {
    data class DismissSurveyUi(val dismiss: Boolean) : SurveyUiAction()
    data object LoadSurveyUiQuestions : SurveyUiAction()
    data class SubmitSurveyUi(val answers: List<SelectedAnswerUI>) : SurveyUiAction()
}
