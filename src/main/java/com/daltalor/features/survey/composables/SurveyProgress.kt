/*
 * Shows survey progress as a count line from the survey_count string resource, a 6 dp gap, and a 5
 * dp bar with rounded ends filled to current divided by total. Both values are used exactly as the
 * caller gives them.
 */
package com.daltalor.features.survey.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors
import com.daltalor.features.survey.R

@Composable
fun SurveyProgress(
    current: Int,
    total: Int,
    modifier: Modifier = Modifier,
) {
    // LinearProgressIndicator expects a fraction in 0..1
    val progress = current.toFloat() / total.toFloat()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        LocalConfiguration.current
        // Current and total are passed in that order, so the resource's placeholders must take the
        // current count first, as in 3 then 10.
        val formatted = LocalContext.current.resources.getString(R.string.survey_count, current, total)

        Text(
            text = formatted,
            color = LocalColors.current.textDescriptionColor,
            style = LocalTypographies.current.regular14sp,
        )

        Spacer(
            modifier = Modifier.height(
                height = Dimensions.dp_6dp,
            ),
        )

        // The fraction is supplied as a lambda, and clip comes after height so the 5 dp bar gets
        // fully rounded ends.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimensions.dp_5dp)
                .clip(CircleShape),
            color = LocalColors.current.successColor,
            trackColor = LocalColors.current.disabledBackgroundColor,
        )
    }
}
