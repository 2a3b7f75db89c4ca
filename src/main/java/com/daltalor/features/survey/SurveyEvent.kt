/*
 * User and lifecycle events that the survey fragment sends to its view model through setEvent.
 */
package com.daltalor.features.survey

import com.daltalor.base.ViewEvent

internal sealed class SurveyEvent : ViewEvent {
    data object LoadSurveyQuestions : SurveyEvent()
    data class SubmitSurvey(val answers: Map<Int, Int?>) : SurveyEvent()
    data object DismissSurvey : SurveyEvent()
}
