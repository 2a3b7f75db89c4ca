/*
 * Composable lambdas turn a TextInputStateColors bundle into label, placeholder and helper-text
 * content, and into Material3 TextFieldColors for outlined and filled fields. Theme values come
 * from the LocalColors and LocalTypographies composition locals, so every lambda must run inside
 * composition. The disabled state is shown by replacing the alpha of text, border and icon colors
 * with a caller-supplied value. The filled variant also hides every indicator line and sets its
 * own selection colors, while the outlined variant keeps state-colored borders.
 */
package com.daltalor.design.designsystem.foundation.inputFields.util

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

/**
 * Helper text color, faded to the given alpha when not enabled.
 */
internal val helperTextColor: @Composable (colors: TextInputStateColors, enabled: Boolean, alpha: Float) -> Color =
    { colors, enabled, alpha ->
        colors.helperColor.let {
            // copy sets the alpha rather than scaling it, so a disabled helper color always ends
            // at exactly the given alpha (for example 0.38) whatever alpha it started with.
            if (!enabled) it.copy(alpha = alpha) else it
        }
    }

/**
 * A null label emits nothing, so the slot stays empty instead of showing blank text.
 */
internal val outLinedLabel: @Composable (String?) -> Unit = {
    if (it != null) {
        // No color is set here, so the text takes the surrounding content color, which is the
        // label color the field supplies.
        Text(text = it, style = MaterialTheme.typography.bodyMedium)
    } else {
        // Do nothing
    }
}

/**
 * Unlike the outlined label, this one sets its color itself.
 */
internal val filledLabel: @Composable (String?, colors: TextInputStateColors) -> Unit = { it, colors ->
    if (it != null) {
        // The explicit labelColor in the style overrides the focusTextColor label entries set in
        // filledInputFieldColors.
        Text(
            text = it,
            style = LocalTypographies.current.medium13sp.copy(
                color = colors.labelColor
            )
        )
    } else {
        // Do nothing
    }
}

/**
 * Only null is skipped, so an empty string, the default placeholder in InputFieldConfig, still
 * emits an empty Text.
 */
internal val placeholder: @Composable (String?, colors: TextInputStateColors) -> Unit = { it, colors ->
    if (it != null) {
        // The color comes from placeHolderColor in the style, so it takes precedence over the
        // placeholder colors set in the TextFieldColors.
        Text(
            text = it,
            style = LocalTypographies.current.medium16sp.copy(
                color = colors.placeHolderColor
            )
        )
    } else {
        // Do nothing
    }
}

/**
 * In error state the border and icons keep their normal colors, so only the cursor switches to
 * errorColor. Labels and placeholders use focusTextColor in every state without fading. Any
 * parameter not passed keeps the library default.
 */
internal val outlinedTextInputColor: @Composable (colors: TextInputStateColors, disabledAlpha: Float) -> TextFieldColors =
    { colors, disabledAlpha ->
        val cursorColor = LocalColors.current.primaryColor
        val errorCursorColor = LocalColors.current.errorColor

        OutlinedTextFieldDefaults.colors(
            unfocusedTextColor = colors.textColor,
            focusedTextColor = colors.textColor,
            disabledTextColor = colors.textColor.copy(alpha = disabledAlpha),
            unfocusedContainerColor = Color.White,
            disabledContainerColor = Color.White,
            errorContainerColor = Color.White,
            cursorColor = cursorColor,
            errorCursorColor = errorCursorColor,
            focusedBorderColor = colors.focusBorderColor,
            unfocusedBorderColor = colors.borderColor,
            disabledBorderColor = colors.borderColor.copy(alpha = disabledAlpha),
            errorBorderColor = colors.borderColor,
            focusedLeadingIconColor = colors.iconColor,
            disabledLeadingIconColor = colors.iconColor.copy(alpha = disabledAlpha),
            errorLeadingIconColor = colors.iconColor,
            focusedTrailingIconColor = colors.iconColor,
            disabledTrailingIconColor = colors.iconColor.copy(alpha = disabledAlpha),
            errorTrailingIconColor = colors.iconColor,
            focusedLabelColor = colors.focusTextColor,
            unfocusedLabelColor = colors.focusTextColor,
            disabledLabelColor = colors.focusTextColor,
            errorLabelColor = colors.focusTextColor,
            focusedPlaceholderColor = colors.focusTextColor,
            unfocusedPlaceholderColor = colors.focusTextColor,
            disabledPlaceholderColor = colors.focusTextColor,
        )
    }

/**
 * All four indicator colors are transparent, so no underline shows in any state. Selection uses
 * the primary color for handles and the same color at 0.4 alpha for the highlight.
 */
internal val filledInputFieldColors: @Composable (colors: TextInputStateColors, disabledAlpha: Float) -> TextFieldColors =
    { colors, disabledAlpha ->
        val cursorColor = LocalColors.current.primaryColor
        val errorCursorColor = LocalColors.current.errorColor
        val selectionColors = TextSelectionColors(
            handleColor = LocalColors.current.primaryColor,
            backgroundColor = LocalColors.current.primaryColor.copy(alpha = 0.4f)
        )

        TextFieldDefaults.colors(
            focusedTextColor = colors.textColor,
            unfocusedTextColor = colors.textColor,
            disabledTextColor = colors.textColor.copy(alpha = disabledAlpha),
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            errorContainerColor = Color.White,
            disabledIndicatorColor = Color.Transparent,
            cursorColor = cursorColor,
            errorCursorColor = errorCursorColor,
            selectionColors = selectionColors,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
            focusedLeadingIconColor = colors.iconColor,
            disabledLeadingIconColor = colors.iconColor.copy(alpha = disabledAlpha),
            focusedTrailingIconColor = colors.iconColor,
            disabledTrailingIconColor = colors.iconColor.copy(alpha = disabledAlpha),
            errorTrailingIconColor = colors.iconColor,
            focusedLabelColor = colors.focusTextColor,
            unfocusedLabelColor = colors.focusTextColor,
            disabledLabelColor = colors.focusTextColor,
            errorLabelColor = colors.focusTextColor,
            focusedPlaceholderColor = colors.focusTextColor,
            unfocusedPlaceholderColor = colors.focusTextColor,
            disabledPlaceholderColor = colors.focusTextColor,
            errorLeadingIconColor = colors.iconColor,
        )
    }
