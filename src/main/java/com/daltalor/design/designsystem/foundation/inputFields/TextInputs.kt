package com.daltalor.design.designsystem.foundation.inputFields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import com.daltalor.design.designsystem.foundation.inputFields.util.State
import com.daltalor.design.designsystem.foundation.inputFields.util.TextInputStateColors
import com.daltalor.design.designsystem.foundation.inputFields.util.TextInputsState
import com.daltalor.design.designsystem.theme.color_scheme.DimGray
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Foundation collection of reusable text-input composables for the design system.
 *
 * Provides an outlined input field backed by the shared [TextInputLayoutImpl] wrapper,
 * with colours derived from a [TextInputStateColors].
 */
object TextInputs {
    /**
     * Composable content for rendering the placeholder text of a text field.
     */
    val placeholder: @Composable (text: String?) -> Unit = { text ->
        if(text != null)
            EditorialText(text, style = EditorialText.LabelSmall)
    }

    /**
     * Default outlined label slot for [OutlinedInputField].
     *
     * Renders the text as an [EditorialText] with the [DimGray] embedded color at LabelSmall style.
     */
    val outLinedLabel: @Composable (text: String?) -> Unit = { text ->
        if(text != null)
            EditorialText(text, style = EditorialText.LabelSmall, embededColor = DimGray)
    }

    /**
     * Composable function to generate [TextFieldColors] for outlined text input fields.
     *
     * @param [colors] The [TextInputStateColors] object.
     * @return [TextFieldColors] configured with text, border, icon and label colors.
     */
    val outlinedTextInputColor: @Composable (
        colors: TextInputStateColors,
        disabledAlpha: Float
    ) -> TextFieldColors = { colors, disabledAlpha ->
          OutlinedTextFieldDefaults.colors(
                focusedTextColor = colors.textColor,
                unfocusedTextColor = colors.textColor,
                disabledTextColor = colors.textColor.copy(alpha = disabledAlpha),
                errorTextColor = colors.textColor,
                cursorColor = DimGray,
                errorCursorColor = MaterialTheme.colorScheme.primary,
                focusedBorderColor = colors.focusBorderColor,
                unfocusedBorderColor = colors.borderColor,
                disabledBorderColor = colors.borderColor.copy(alpha = disabledAlpha),
                errorBorderColor = colors.borderColor,
                focusedLeadingIconColor = colors.iconColor,
                unfocusedLeadingIconColor = colors.iconColor,
                disabledLeadingIconColor = colors.iconColor.copy(alpha = disabledAlpha),
                errorLeadingIconColor = colors.iconColor,
                focusedTrailingIconColor = colors.iconColor,
                unfocusedTrailingIconColor = colors.iconColor,
                disabledTrailingIconColor =  colors.iconColor.copy(alpha = disabledAlpha),
                errorTrailingIconColor = colors.iconColor,
                focusedLabelColor = colors.focusTextColor,
                unfocusedLabelColor = colors.focusTextColor,
                disabledLabelColor = colors.focusTextColor,
                errorLabelColor = colors.focusTextColor,
                focusedPlaceholderColor = colors.focusTextColor,
                unfocusedPlaceholderColor = colors.focusTextColor,
                disabledPlaceholderColor = colors.focusTextColor,
                errorPlaceholderColor = colors.focusTextColor,
                errorSupportingTextColor = colors.focusTextColor,
                focusedSupportingTextColor = colors.focusTextColor,
                unfocusedSupportingTextColor = colors.focusTextColor,
                disabledSupportingTextColor = colors.focusTextColor,
                focusedSuffixColor = colors.focusTextColor,
                unfocusedSuffixColor = colors.focusTextColor,
                disabledSuffixColor = colors.focusTextColor,
                errorSuffixColor = colors.focusTextColor
            )
    }

    /**
     * Composable function for rendering an outlined input field.
     *
     * This function displays an outlined input field with a label and/or placeholder
     * based on the provided parameters. It allows for customization of the modifier,
     * label, and placeholder text.
     *
     * @param [modifier] The [Modifier] applied to the input field. Default is [Modifier.Companion].
     * @param [value] The value of the input field.
     * @param [label] Optional label for the input field. Default is `null`.
     * @param [placeholder] Optional placeholder text for the input field. Default is `null`.
     * @param [onValueChange] Callback triggered when the input's value changes.
     * @param [supportingText] Optional supporting text for the input field. Default is `null`.
     * @param [singleLine] If `true`, the input field will be limited to a single line. Default is `false`.
     * @param [maxLines] The maximum number of lines to display. Default is [Int.MAX_VALUE].
     * @param [readOnly] If `true`, the input field will be read-only. Default is `false`.
     * @param [enabled] If `false`, the input field will be disabled. Default is `true`.
     * @param [visualTransformation] The [VisualTransformation] applied to the input field. Default is [TextInputsTransformations.none].
     * @param [keyboardOptions] The [KeyboardOptions] controlling the keyboard behavior.
     * @param [keyboardActions] The [KeyboardActions] parameter; the field uses its own done/next focus handling.
     * @param [interactionSource] The [MutableInteractionSource] for handling interactions.
     * @param [colors] The state colors of the input field. Defaults to the error colors when [supportingText] is not empty, else the normal colors.
     * @param [textStyle] The text style for the input field. Default is the theme's `labelMedium`.
     * @param [disabledAlpha] The alpha value for the disabled state. Default is `0.38f`.
     * @param [minLines] Passed on to the surrounding layout. Default is `1`.
     * @param [trailingIcon] Composable for the trailing icon.
     * @param [leadingIcon] Composable for the leading icon.
     * @return Outlined input field.
     */
    @Composable
    fun OutlinedInputField(
        modifier: Modifier = androidx.compose.ui.Modifier,
        value: kotlin.String,
        label: kotlin.String? = null,
        placeholder: kotlin.String? = null,
        onValueChange: (kotlin.String) -> kotlin.Unit,
        supportingText: kotlin.String? = null,
        singleLine: kotlin.Boolean = false,
        maxLines: kotlin.Int = Int.MAX_VALUE,
        readOnly: kotlin.Boolean = false,
        enabled: kotlin.Boolean = true,
        visualTransformation: androidx.compose.ui.text.input.VisualTransformation = TextInputsTransformations.none,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: androidx.compose.foundation.text.KeyboardActions = KeyboardActions.Default,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        colors: TextInputStateColors = if (supportingText.isNullOrEmpty()) TextInputsState.normal() else TextInputsState.error(),
        textStyle: TextStyle = MaterialTheme.typography.labelMedium,
        disabledAlpha: Float = 0.38f,
        minLines: Int = 1,
        trailingIcon: (@Composable () -> Unit)? = null,
        leadingIcon: (@Composable () -> Unit)? = null,
    ) {
        // Read here in the composable scope because the onDone and onNext lambdas below are not
        // composable and cannot read a CompositionLocal themselves.
        val focusManager = LocalFocusManager.current
        // Remembered so the same FocusRequester survives recomposition and the modifier chain
        // keeps pointing at one requester instead of a new one on every pass.
        val focusRequester = remember { FocusRequester() }

        // The field is passed as the content slot. The wrapper gets the same colors, enabled flag
        // and disabledAlpha so its parts follow the same state as the field.
        TextInputLayoutImpl(
            modifier,
            supportingText,
            colors,
            enabled,
            disabledAlpha,
            {
                // Rebuilt on each composition from the current colors. Only text, border and icon
                // colours are dimmed when disabled. Label, placeholder, supporting and suffix
                // colours use focusTextColor unchanged. Color.copy sets alpha rather than scaling
                // it, so with disabledAlpha 0.38f a text colour at alpha 0.5 becomes 0.38, not
                // 0.19.
                val localColors = outlinedTextInputColor(colors, disabledAlpha)

                // The merge overrides only the paragraph's platform style. Font, size and colour
                // from textStyle are kept. includeFontPadding = true keeps the font's extra top
                // and bottom padding in line height, so changing it shifts the text vertically
                // inside the field.
                val labelTextStyle = textStyle.merge(
                    ParagraphStyle(
                        platformStyle = PlatformParagraphStyle(includeFontPadding = true)
                    )
                )

                // Done leaves and clears the focus, next moves it to the following field.
                val keyboardAction = KeyboardActions(
                    onDone = {
                        focusManager.moveFocus(FocusDirection.Exit)
                        focusManager.clearFocus()
                    },
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Next)
                    }
                )

                // The caller's modifier is applied once, to the surrounding layout. fillMaxWidth
                // lets the field stretch to the width that layout allows. The focusRequester goes
                // last so it attaches to the field itself.
                val combineModifier = Modifier
                    .then(Modifier.fillMaxWidth())
                    .focusRequester(focusRequester)

                // isError comes from colors.state, not from supportingText, so colors passed in by
                // the caller decide the error look even when supportingText is set. The label and
                // placeholder slots are always given lambdas, which emit nothing when their text
                // is null.
                OutlinedTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = combineModifier,
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = labelTextStyle,
                    label = { outLinedLabel(label) },
                    placeholder = { TextInputs.placeholder(placeholder) },
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    isError = colors.state == State.ERROR,
                    visualTransformation = visualTransformation,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardAction,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    interactionSource = interactionSource,
                    colors = localColors
                )
            },
            minLines
        )
    }
}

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
