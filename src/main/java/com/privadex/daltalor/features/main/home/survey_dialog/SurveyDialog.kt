/*
 * Renders a survey prompt as a full-width block on the theme background. From top to bottom it
 * shows a logo, a centered title and description, and a row with a secondary "not now" button and
 * a primary "start" button. It holds no state of its own: the caller passes both callbacks and
 * decides what cancelling or starting does. Colors and text styles come from composition locals,
 * which are read when the content is composed.
 */
package com.privadex.daltalor.features.main.home.survey_dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.privadex.daltalor.R
import com.daltalor.design.designsystem.foundation.buttons.Buttons
import com.daltalor.design.designsystem.foundation.buttons.ButtonsSizes
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

/**
 * The preview passes no-op callbacks, so both buttons render but do nothing when tapped.
 */
@Preview
@Composable
private fun SurveyDialogPreview() {
    SurveyDialogContent(
        onStartSurvey = {},
        onCancel = {},
    )
}

@Composable
fun SurveyDialogContent(
    onStartSurvey: () -> Unit,
    onCancel: () -> Unit,
) {
    // These are read once at the top, so every child in this composition uses the same theme
    // values.
    val colors = LocalColors.current
    val typographies = LocalTypographies.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colors.background,
                shape = RectangleShape,
            )
            .padding(Dimensions.dp_20dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it and the title carries the meaning.
        Image(
            painter = painterResource(R.drawable.ic_survey_logo),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(Dimensions.dp_12dp))

        // copy keeps the other settings of the bold 18sp style and only overrides color and
        // alignment. TextAlign.Center centers lines when the title wraps, while the Column's
        // alignment only centers the text box.
        Text(
            text = stringResource(R.string.survey_title),
            style = typographies.bold18sp.copy(
                color = colors.textPrimaryColor,
                textAlign = TextAlign.Center,
            ),
        )

        Spacer(modifier = Modifier.height(Dimensions.dp_10dp))

        Text(
            text = stringResource(R.string.survey_description),
            style = typographies.regular14sp.copy(
                color = colors.textDescriptionColor,
                textAlign = TextAlign.Center,
            ),
        )

        Spacer(modifier = Modifier.height(Dimensions.dp_15dp))

        // fillMaxWidth gives the Row the full dialog width, so its Center arrangement can center
        // the button pair.
        SurveyDialogActions(
            modifier = Modifier.fillMaxWidth(),
            onStartSurvey = onStartSurvey,
            onCancel = onCancel,
        )
    }
}

@Composable
private fun SurveyDialogActions(
    modifier: Modifier = Modifier,
    onStartSurvey: () -> Unit,
    onCancel: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Both buttons use ButtonsSizes.medium(), so changing one size without the other makes the
        // pair uneven.
        Buttons.Secondary(
            text = R.string.survey_not_now,
            onClick = onCancel,
            sizes = ButtonsSizes.medium()
        )

        Spacer(modifier = Modifier.width(Dimensions.dp_15dp))

        Buttons.Primary(
            text = R.string.survey_start,
            onClick = onStartSurvey,
            sizes = ButtonsSizes.medium()
        )
    }
}
