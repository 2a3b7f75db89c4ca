/*
 * Renders the survey screen from a SurveyUiState and routes back, submit and retry through
 * onAction. The state first triggers one-shot effects (dismiss on an empty question list, notify
 * on submission), then draws the top bar and questions, with the loading and error views emitted
 * after the column.
 */
package com.privadex.daltalor.features.survey.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.privadex.daltalor.R
import com.privadex.daltalor.features.survey.presentation.SurveyUiAction
import com.privadex.daltalor.features.survey.presentation.SurveyUiState
import com.daltalor.design.designsystem.components.LoadingView
import com.daltalor.design.designsystem.components.top_app_bar.TextTopAppBar
import com.daltalor.design.designsystem.components.view_with_action.ViewWithAction
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors
import com.daltalor.shared.models.NetworkError

@Composable
fun SurveyContent(
    surveyUiState: SurveyUiState,
    onAction: (SurveyUiAction) -> Unit,
    onSurveySubmitted: () -> Unit
) {
    val context = LocalContext.current
    val isSurveySubmitted = surveyUiState.isSurveySubmitted
    val surveyQuestions = surveyUiState.questions

    // A non-null but empty list means there is nothing to ask, so the screen dismisses itself,
    // passing true only when not yet submitted; a null list means nothing has loaded and triggers
    // nothing.
    if (surveyQuestions?.isEmpty() == true) {
        // Keyed on Unit, the effect runs once while this branch stays in composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            onAction(SurveyUiAction.DismissSurveyUi(isSurveySubmitted.not()))
        }
    }

    if (isSurveySubmitted) {
        LaunchedEffect(Unit) {
            onSurveySubmitted()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.backgroundSecondaryColor, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextTopAppBar(
            title = stringResource(R.string.survey_page_title),
            showBack = true,
            onBackClick = {
                onAction(SurveyUiAction.DismissSurveyUi(true))
            }
        )

        // Questions render only for a non-null, non-empty list, which is what makes the non-null
        // assertion below hold.
        if (surveyQuestions.isNullOrEmpty().not()) {
            // Answers arrive as a map; only its values are forwarded, in the map's iteration
            // order.
            SurveyQuestions(
                questions = surveyQuestions!!,
                onSubmit = {
                    onAction(SurveyUiAction.SubmitSurveyUi(it.values.toList()))
                }
            )
        }
    }

    if (surveyUiState.isLoading) {
        LoadingView()
    }

    // Errors that are not a NetworkError are shown as NetworkError.UnExpected, and the retry
    // action reloads the questions.
    surveyUiState.error?.let {
        ViewWithAction(
            error = it as? NetworkError ?: NetworkError.UnExpected,
            function = {
                onAction(SurveyUiAction.LoadSurveyUiQuestions)
            }
        )
    }
}
