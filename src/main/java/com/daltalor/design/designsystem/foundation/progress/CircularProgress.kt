/*
 * Shows a themed circular spinner centred in an area that fills its parent.
 */
package com.daltalor.design.designsystem.foundation.progress

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

@Composable
fun CircularProgress(
    modifier: Modifier = Modifier,
    color: Color = LocalColors.current.primaryColor,
    strokeWidth: Dp = Dimensions.dp_4dp,
) {
    // The caller's modifier comes first, so its constraints apply before fillMaxSize takes all
    // remaining space for centring.
    Box(
        modifier =
        modifier
            .fillMaxSize()
            .clickable(enabled = false) {},
        contentAlignment = Alignment.Center,
    ) {
        // No progress value is passed, so the indicator is indeterminate and animates continuously
        // with the given stroke and colour.
        CircularProgressIndicator(
            strokeWidth = strokeWidth,
            color = color,
        )
    }
}
