/*
 * Wraps Material 3's OutlinedTextField in a design-system input: an optional leading composable, a
 * fixed gap, then a full-width white field with rounded corners. Most field behaviour comes from
 * InputFieldConfig (label, placeholder, icons, keyboard options, line limits, read-only and
 * enabled state). TextInputStateColors supplies both the color scheme and the error flag. The
 * whole row is built once as a lambda and then composed either under a forced left-to-right
 * direction or under the inherited one.
 */
package com.daltalor.design.designsystem.foundation.inputFields.inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.platform.LocalLayoutDirection

import com.daltalor.design.designsystem.foundation.inputFields.util.InputFieldConfig
import com.daltalor.design.designsystem.foundation.inputFields.util.State
import com.daltalor.design.designsystem.foundation.inputFields.util.TextInputStateColors
import com.daltalor.design.designsystem.foundation.inputFields.util.TextInputsState
import com.daltalor.design.designsystem.foundation.inputFields.util.outLinedLabel
import com.daltalor.design.designsystem.foundation.inputFields.util.outlinedTextInputColor
import com.daltalor.design.designsystem.foundation.inputFields.util.placeholder
import com.daltalor.design.designsystem.theme.Dimensions

/**
 * The colors default picks error colors when config.helperText has text and normal colors when it
 * is null or empty; for example, helperText "Required" yields error colors and therefore isError
 * true. The enabled parameter only decides the layout direction, while the text field's own
 * enabled state comes from config.enabled.
 */
@Composable
fun OutlinedInputField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    config: InputFieldConfig = InputFieldConfig(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextInputStateColors =
        if (config.helperText.isNullOrEmpty()) TextInputsState.normal() else TextInputsState.error(),
    textStyle: TextStyle = MaterialTheme.typography.labelMedium,
    leadingSection: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
) {
    // Read here in composition because the keyboard action callbacks run outside composition and
    // cannot read composition locals themselves.
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Kept as a lambda so both branches of the layout-direction choice below emit the same tree
    // without duplicating it.
    val outlinedInputFieldContent: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            leadingSection?.invoke()

            // The gap is added even when leadingSection is null, so the field is always offset by
            // this width.
            Spacer(modifier = Modifier.width(Dimensions.dp_10dp))
            val textFieldColors = outlinedTextInputColor(colors, config.disabledAlpha)
            // Done clears focus and Next moves focus to the next focusable below; which one fires
            // depends on the imeAction set in config.keyboardOptions.
            val keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
                onNext = { focusManager.moveFocus(FocusDirection.Down) },
            )
            // Error is derived from the colors' state rather than from config, so a caller passing
            // custom colors also controls the error styling.
            val isError = colors.state == State.ERROR
            // The caller's modifier goes on the text field, not the Row, and clip precedes
            // background so the white fill is cut to the rounded corners. supportingText is null,
            // so helperText only influences colors and error state here.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .clip(RoundedCornerShape(Dimensions.dp_16dp))
                    .background(Color.White, RectangleShape),
                enabled = config.enabled,
                readOnly = config.readOnly,
                textStyle = textStyle,
                label = { outLinedLabel(config.label) },
                placeholder = { placeholder(config.placeholder, colors) },
                leadingIcon = config.leadingIcon,
                trailingIcon = config.trailingIcon,
                prefix = null,
                suffix = null,
                supportingText = null,
                isError = isError,
                visualTransformation = config.transformation,
                keyboardOptions = config.keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = config.singleLine,
                maxLines = config.maxLines,
                minLines = config.minLines,
                interactionSource = interactionSource,
                colors = textFieldColors,
            )
        }
    }

    // When the flag is off, the content is laid out left-to-right regardless of locale
    if (!enabled) CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr,
    ) {
        outlinedInputFieldContent()
    } else {
        outlinedInputFieldContent()
    }
}
