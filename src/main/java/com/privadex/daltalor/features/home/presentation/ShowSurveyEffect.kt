/*
 * Returns the fixed survey effect, which reads no view model state.
 */
package com.privadex.daltalor.features.home.presentation

internal fun showSurveyEffect() = HomeUiEffect.ShowSurvey
