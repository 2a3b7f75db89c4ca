/*
 * Shows survey progress as a text label above a rounded linear bar, both built from the same
 * current index and total.
 */
package com.privadex.daltalor.features.survey.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource

import com.privadex.daltalor.R
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

/**
 * Holds no state; the index and total come from the caller, so the label and bar change only when
 * it passes new values.
 */
@Composable
fun SurveyProgress(
    currentQuestionIndex: Int,
    totalQuestions: Int,
    modifier: Modifier = Modifier
) {
    // Fraction of answered questions, as expected by the progress indicator (0..1)
    val progress = currentQuestionIndex / totalQuestions.toFloat()

    // The modifier parameter applies only to the outer column; the bar sets its own full-width
    // modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label takes the index and total as format arguments, for example 2 and 5, while the
        // bar below fills 2 / 5f = 0.4 of its width.
        Text(
            text = stringResource(R.string.survey_progress, currentQuestionIndex, totalQuestions),
            color = LocalColors.current.textDescriptionColor, style = LocalTypographies.current.regular14sp
        )

        Spacer(modifier = Modifier.height(Dimensions.dp_6dp))

        // Progress is given as a lambda, so the indicator reads the value when it draws; clipping
        // to CircleShape rounds the ends of the track and the filled part.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimensions.dp_5dp)
                .clip(CircleShape),
            color = LocalColors.current.successColor,
            trackColor = LocalColors.current.disabledBackgroundColor
        )
    }
}
