/*
 * Builds the survey screen from a SurveyState: a full-size column holding a top bar and, once a
 * non-empty question list has loaded, the questions, followed by a loading view and an error view
 * when the state calls for them. Navigation is driven by effects rather than by direct calls
 * during composition, so a loaded empty list and a set submitted flag each trigger their callback
 * once instead of on every recomposition. Answers reach the caller unchanged through submitSurvey
 * as a map of Int to Int, and every error view retries through onRetry.
 */
package com.daltalor.features.survey.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

import com.daltalor.design.designsystem.components.LoadingView
import com.daltalor.design.designsystem.components.top_app_bar.TextTopAppBar
import com.daltalor.design.designsystem.components.view_with_action.GeneralViewType
import com.daltalor.design.designsystem.components.view_with_action.ViewWithAction
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors
import com.daltalor.features.survey.SurveyState
import com.daltalor.model.network.ErrorType
import com.daltalor.features.survey.R

@Composable
fun SurveyContent(
    surveyState: SurveyState,
    submitSurvey: (answers: Map<Int, Int>) -> Unit,
    onRetry: () -> Unit,
    onBackClick: (backStack: Boolean) -> Unit,
    onSurveySubmitted: () -> Unit,
) {
    val isSurveySubmitted = surveyState.isSurveySubmitted
    val questions = surveyState.questions

    // Only a loaded but empty list navigates back; null means questions have not arrived yet. The
    // argument is true until the survey is submitted. This runs as an effect, once each time the
    // list becomes empty.
    if (questions?.isEmpty() ?: false) {
        LaunchedEffect(Unit) {
            onBackClick(!isSurveySubmitted)
        }
    }

    // Like the check above, this fires once each time the flag becomes set.
    LaunchedEffect(isSurveySubmitted) {
        // The effect also starts on first composition with the flag false, and this check skips
        // that run.
        if (isSurveySubmitted) {
            onSurveySubmitted()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = LocalColors.current.backgroundSecondaryColor,
                shape = RectangleShape,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top bar always passes true, whatever the submission state, unlike the empty-list
        // path above.
        TextTopAppBar(
            title = stringResource(R.string.title_survey),
            showBack = true,
            onBackClick = { onBackClick(true) },
        )

        questions?.let {
            if (it.isNotEmpty()) {
                SurveyQuestions(
                    questions = it,
                    onSubmit = submitSurvey,
                )
            }
        }
    }

    // Loading and error are checked separately, so both views appear if the state is loading and
    // also holds an error.
    if (surveyState.isLoading) {
        LoadingView()
    }

    surveyState.error?.let {
        ViewWithAction(
            type = when (it) {
                ErrorType.UNKNOWN -> GeneralViewType.Error
                ErrorType.NETWORK -> GeneralViewType.ErrorNoInternet
                ErrorType.UNAUTHORIZED -> GeneralViewType.Unauthorized
            },
            onClickAction = onRetry,
        )
    }
}
