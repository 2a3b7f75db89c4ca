/*
 * Draws a thin, rounded progress bar with its percentage label to the right, both in one color.
 * Inside a full-width ConstraintLayout, the label is pinned to the top-right corner and sized to
 * its text. The bar fills the space from the left edge to 20 dp before the label.
 */
package com.daltalor.design.designsystem.foundation.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun LinearProgressBarIndicator(
    modifier: Modifier = Modifier,
    progressValue: Int,
    progressColor: Color = MaterialTheme.colorScheme.secondary,
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth(),
    ) {
        val (progress, progressLabel) = createRefs()

        // progressValue is read as a percent, so 45 draws 0.45 of the track.
        LinearProgressIndicator(
            progress = progressValue / 100f,
            modifier = Modifier
                .height(6.dp)
                .clip(CircleShape)
                .constrainAs(progress) {
                    // Linking to both label edges centres the 6 dp bar on the label's text height.
                    top.linkTo(progressLabel.top)
                    bottom.linkTo(progressLabel.bottom)
                    start.linkTo(parent.start, 0.dp)
                    end.linkTo(progressLabel.start, 20.dp)
                    // The bar takes whatever width the label leaves, so a wider label such as "100
                    // %" shortens it.
                    width = Dimension.fillToConstraints
                },
            color = progressColor,
        )

        Text(
            text = "$progressValue %",
            modifier = Modifier.constrainAs(progressLabel) {
                top.linkTo(parent.top)
                end.linkTo(parent.end, 0.dp)
                width = Dimension.preferredWrapContent
            },
            color = progressColor,
        )
    }
}
