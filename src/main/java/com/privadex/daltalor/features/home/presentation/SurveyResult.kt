/*
 * Returns the survey use case result directly and changes no state.
 */
package com.privadex.daltalor.features.home.presentation

internal suspend fun HomeViewModel.surveyResult() =
    showSurveyUseCase()
