/*
 * Wraps the shared InputField in its filled style for form entry. The caller's label, placeholder
 * and helper text are mapped into an InputFieldConfig. Each edit passes a length check before it
 * reaches onValueChange. Focus changes reach toggleFocus inverted.
 */
package com.daltalor.design.designsystem.components.inputFields

import androidx.compose.foundation.Image
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource

import com.daltalor.design.R
import com.daltalor.design.designsystem.foundation.inputFields.InputField
import com.daltalor.design.designsystem.foundation.inputFields.inputs.InputFieldType
import com.daltalor.design.designsystem.foundation.inputFields.util.InputFieldConfig

@Composable
fun FormField(
    modifier: Modifier = Modifier,
    textState: String,
    value: String?,
    supportingText: String?,
    placeholder: String?,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    maxLength: Int?,
    hasTrailingIcon: Boolean = true,
    shouldDisplayValidationIcon: Boolean = false,
    toggleFocus: (Boolean) -> Unit
) {
    // A null value is shown as an empty field. toggleFocus gets true when the field has lost focus
    // and false when it gains it.
    InputField(
        modifier = modifier
            .onFocusChanged { focusState ->
                toggleFocus(!focusState.hasFocus)
            },
        value = value.orEmpty(),
        onValueChange = {
            if (maxLength == null || it.length <= maxLength) {
                // With maxLength 10, an 11-character edit is dropped and the caller keeps its last
                // accepted text. A null maxLength accepts any length.
                onValueChange(it)
            }
        },
        inputFieldConfig = InputFieldConfig(
            label = textState,
            placeholder = placeholder,
            helperText = supportingText,
            trailingIcon = {
                if (shouldDisplayValidationIcon) {
                    // Shows the eye-slash icon when placeholder is null or empty and the
                    // exclamation mark otherwise. When shouldDisplayValidationIcon is false, the
                    // slot stays empty.
                    Image(
                        painter = painterResource(id = if (placeholder.isNullOrEmpty()) R.drawable.ic_eye_slash else R.drawable.ic_exclamationmark),
                        contentDescription = null
                    )
                }
            },
            keyboardOptions = keyboardOptions
        ),
        inputFieldType = InputFieldType.FILLED
    )
}
