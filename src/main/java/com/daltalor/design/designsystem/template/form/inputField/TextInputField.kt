/*
 * Shows a single-line text field for a string-valued InputField while visibilityState is true, and
 * routes typing into inputState and focus changes into hasFocusState. Content picks the length cap
 * and keyboard options, and InputField reads the current state into locals and hands it to
 * FormField.
 */
package com.daltalor.design.designsystem.template.form.inputField

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.daltalor.design.designsystem.components.inputFields.FormField
import com.daltalor.util.UiText

abstract class TextInputField(
    initialValue: String?,
    initialError: UiText?,
    isVisible: Boolean
) : InputField<String>(initialValue, initialError, isVisible) {
    @Composable
    override fun Content(isLastField: Boolean) {
        if (visibilityState) {
            InputField(
                maxLength = when (this) {
                    is GeneralTextInputField -> 100
                    else -> null
                },
                options = getKeyBoardOption(isLastField)
            )
        }
    }

    @Composable
    fun InputField(
        maxLength: Int?,
        options: KeyboardOptions
    ) {
        // A null inputState is shown as an empty string.
        val value = inputState.orEmpty()
        val title = title
        val placeholder = placeholder
        val validationErrorMessage = validationErrorState?.asString()
        val skipInitialValidation = isFirstValidationSkipped

        // Keyed on this, so the same lambda survives recompositions of one field instance. The new
        // text is stored before disableInitialValueSkip runs.
        val onValueChange: (String) -> Unit = remember(this) {
            { newText ->
                toggleHelper()
                inputState = newText
                disableInitialValueSkip()
            }
        }

        // Only records whether the field has focus. It does not touch the text or the error.
        val onFocusChange: (Boolean) -> Unit = remember(this) {
            {
                hasFocusState = it
            }
        }

        FormField(
            modifier = Modifier,
            value = value,
            textState = title.orEmpty(),
            supportingText = validationErrorMessage,
            placeholder = placeholder,
            onValueChange = onValueChange,
            keyboardOptions = options,
            maxLength = maxLength,
            shouldDisplayValidationIcon = skipInitialValidation,
            toggleFocus = onFocusChange
        )
    }
}
