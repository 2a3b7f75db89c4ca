/*
 * Renders a design-system text input with an optional helper line beneath it. InputField picks
 * normal or error colors from whether the config's helper text has content, then passes
 * TextInputLayoutImplementation a content lambda that draws either the filled or the outlined
 * field. The layout stacks that content above the helper Text in a Column. The same colors object
 * reaches both the outlined field and the helper text color, so the two show the same state.
 */
package com.daltalor.design.designsystem.foundation.inputFields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import com.daltalor.design.designsystem.foundation.inputFields.inputs.FilledInputField
import com.daltalor.design.designsystem.foundation.inputFields.inputs.InputFieldType
import com.daltalor.design.designsystem.foundation.inputFields.inputs.OutlinedInputField
import com.daltalor.design.designsystem.foundation.inputFields.util.InputFieldConfig
import com.daltalor.design.designsystem.foundation.inputFields.util.TextInputStateColors
import com.daltalor.design.designsystem.foundation.inputFields.util.TextInputsState
import com.daltalor.design.designsystem.foundation.inputFields.util.helperTextColor
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies

/**
 * The default interaction source is remembered, so it survives recomposition for as long as this
 * call stays in the composition; pass one in to observe focus or press state from outside.
 */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    inputFieldConfig: InputFieldConfig = InputFieldConfig(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    textStyle: TextStyle = LocalTypographies.current.semiBold,
    inputFieldType: InputFieldType,
    leadingSection: @Composable () -> Unit = {},
    supportRtl: Boolean = true,
) {

    // A non-empty helper text is treated as an error message
    val colors = if (inputFieldConfig.helperText.isNullOrEmpty()) TextInputsState.normal()
    else TextInputsState.error()

    // The helper text is forwarded unchanged, including null, so the layout alone decides whether
    // a helper row is drawn; errorMaxLines caps how many lines that row may wrap to.
    TextInputLayoutImplementation(
        modifier = modifier,
        helperText = inputFieldConfig.helperText,
        colors = colors,
        enabled = inputFieldConfig.enabled,
        disabledAlpha = inputFieldConfig.disabledAlpha,
        content = {
            when (inputFieldType) {
                // In the filled branch, supportRtl becomes respectLayoutDirection, and this is the
                // only branch that receives leadingSection.
                InputFieldType.FILLED -> {
                    FilledInputField(
                        value = value,
                        onValueChange = onValueChange,
                        inputFieldConfig = inputFieldConfig,
                        interactionSource = interactionSource,
                        textStyle = textStyle,
                        leadingSection = leadingSection,
                        respectLayoutDirection = supportRtl
                    )
                }

                // The outlined field gets the colors computed above, so its state stays in step
                // with the helper text.
                InputFieldType.OUTLINED -> {
                    OutlinedInputField(
                        value = value,
                        onValueChange = onValueChange,
                        config = inputFieldConfig,
                        interactionSource = interactionSource,
                        colors = colors,
                        textStyle = textStyle,
                        enabled = supportRtl
                    )
                }
            }
        },
        maxLines = inputFieldConfig.errorMaxLines
    )
}

@Composable
fun TextInputLayoutImplementation(
    modifier: Modifier = Modifier,
    helperText: String?,
    colors: TextInputStateColors,
    enabled: Boolean,
    disabledAlpha: Float,
    content: @Composable () -> Unit,
    maxLines: Int = 1
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Content is emitted first, so the helper text always sits below the field.
        content()
        // Only null skips the helper row. An empty string still adds an empty Text with 8dp top
        // padding, while InputField keeps normal colors for it.
        if (helperText != null) {
            Text(
                text = helperText,
                modifier = Modifier.padding(
                    top = Dimensions.dp_8dp
                ),
                color = helperTextColor(colors, enabled, disabledAlpha),
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = LocalTypographies.current.medium12sp
            )
        }
    }
}
