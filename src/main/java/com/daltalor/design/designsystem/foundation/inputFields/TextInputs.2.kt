package com.daltalor.design.designsystem.foundation.inputFields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.daltalor.design.designsystem.foundation.inputFields.util.TextInputStateColors

// Helper text is faded to the disabled alpha when the input is disabled
val helperTextColor: @Composable (TextInputStateColors, Boolean, Float) -> Color = { colors, enabled, disabledAlpha ->
    if (!enabled) {
        // This sets the alpha outright rather than scaling the color's own alpha.
        colors.helperColor.copy(alpha = disabledAlpha)
    } else {
        colors.helperColor
    }
}


@Composable
internal fun TextInputLayoutImpl(
    modifier: Modifier = Modifier,
    text: String?,
    colors: TextInputStateColors,
    enabled: Boolean,
    disabledAlpha: Float,
    textInput: @Composable () -> Unit,
    maxLines: Int = 1
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The input is drawn first, so the helper line sits beneath it.
        textInput()
        Row(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null text skips the helper Text, but the padded Row is still laid out, leaving a
            // small gap under the input.
            text?.let {
                // Helper text longer than maxLines lines, one by default, is cut off with an
                // ellipsis.
                Text(
                    text = it,
                    modifier = Modifier.padding(top=7.dp),
                    color = helperTextColor(colors, enabled, disabledAlpha),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

        }
    }
}
