/*
 * Gives design-system text styles and a composable that draws text with a given style and color,
 * defaulting to the theme's primary text color.
 */
package com.daltalor.design.designsystem.foundation.inputFields

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

/**
 * Text styles of the design system's editorial texts.
 */
object EditorialText {
    val LabelSmall: TextStyle
        @Composable get() = LocalTypographies.current.medium12sp
}

@Composable
fun EditorialText(
    text: String,
    style: TextStyle,
    embededColor: Color = LocalColors.current.textPrimaryColor,
) {
    // A color passed here takes priority over any color inside style.
    Text(text = text, style = style, color = embededColor)
}
