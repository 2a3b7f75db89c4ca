/*
 * Wraps the filled InputField around an InputFieldState, reading its value and validation error on
 * each composition. The error text becomes helper text, and a trailing image depends on the
 * placeholder. Edits return through a remembered callback that drops over-long text, stores
 * accepted text and raises the state's first-validation flag.
 */
package com.daltalor.design.designsystem.components.inputFields

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.daltalor.design.R
import com.daltalor.design.designsystem.components.inputFields.state.InputFieldState
import com.daltalor.design.designsystem.foundation.inputFields.InputField
import com.daltalor.design.designsystem.foundation.inputFields.inputs.InputFieldType
import com.daltalor.design.designsystem.foundation.inputFields.util.InputFieldConfig

@Composable
fun AppInputField(
    inputFieldState: InputFieldState,
    label: String? = null,
    placeholder: String? = null,
    modifier: Modifier = Modifier,
    maxLength: Int = Int.MAX_VALUE,
    isReadOnly: Boolean = false,
    shouldDisplayValidationIcon: Boolean = false,

    ) {

    val value = inputFieldState.inputValue
    // Null when the state holds no validation error, so no helper text is shown.
    val errorMessage = inputFieldState.validationError?.asString()

    val inputFieldConfig = InputFieldConfig(
        label = label,
        placeholder = placeholder,
        helperText = errorMessage,
        readOnly = isReadOnly,
        trailingIcon = {
            if (shouldDisplayValidationIcon) {
                // Drawn only when shouldDisplayValidationIcon is true; a null or empty placeholder
                // selects ic_app_logo, otherwise ic_first_name_field.
                Image(
                    painter = painterResource(
                        if (placeholder.isNullOrEmpty()) R.drawable.ic_app_logo
                        else R.drawable.ic_first_name_field
                    ),
                    contentDescription = null
                )
            }
        },

        )

    // Input longer than maxLength is ignored
    val onValueChange = remember(inputFieldState, maxLength) {
        { newValue: String ->
            if (newValue.length <= maxLength) {
                // With maxLength 5, "abcde" is stored while "abcdef" is dropped, keeping the old
                // value.
                inputFieldState.updateInputValue(newValue)

                // Flips once, on the first accepted non-empty value; nothing here resets it.
                if (!inputFieldState.isFirstValidationSkipped && newValue.isNotEmpty()) {
                    inputFieldState.isFirstValidationSkipped = true
                }
            }
        }
    }

    InputField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        inputFieldConfig = inputFieldConfig,
        inputFieldType = InputFieldType.FILLED

    )
}
