/*
 * Renders a parcelable form field as a filled text input for phone digits, keeping the entered
 * String in the state of its InputField base. Content decides whether anything is drawn, then
 * PhoneField filters each edit before storing it and tracks focus.
 */
package com.daltalor.design.designsystem.template.form.inputField

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

import com.daltalor.design.designsystem.foundation.inputFields.InputField
import com.daltalor.design.designsystem.foundation.inputFields.inputs.InputFieldType
import com.daltalor.design.designsystem.foundation.inputFields.util.InputFieldConfig
import com.daltalor.util.UiText

import kotlinx.parcelize.Parcelize

@Parcelize
class PhoneOnlyTextInputField(
    private val initialValue: String? = null,
    private val initialError: UiText? = null,
    private val isVisible: Boolean = true,
    override val title: String?,
    override val name: String,
    override val placeholder: String,
    override val skipInitialValidation: Boolean = false
) : InputField<String>(initialValue, initialError, isVisible) {


    @Composable
    override fun Content(isLastField: Boolean) {
        // A hidden field returns before composing anything, so no input is drawn.
        if (!visibilityState) {
            return
        }

        PhoneField(getKeyBoardOption(isLastField))
    }

    @Composable
    fun PhoneField(keyboardOption: KeyboardOptions) {
        // An edit is kept only when it is empty or matches an optional minus, digits and an
        // optional dot with digits: "0123" and "-4.5" pass, but "12." or a lone "-" fail and the
        // text stays as before.
        InputField(
            value = inputState ?: "",
            onValueChange = { field ->
                // Only accept numeric input or an emptied field
                if (field.length > 0 && field.matches(Regex("-?[0-9]+(\\.[0-9]+)?")) || field.length == 0) {
                    toggleHelper()
                    inputState = field
                    disableInitialValueSkip()
                }
            },
            inputFieldConfig = InputFieldConfig(
                label = title,
                placeholder = placeholder,
                helperText = validationErrorState?.asString(),
                keyboardOptions = keyboardOption
            ),
            modifier = Modifier
                .onFocusChanged {
                    // The flag is stored inverted: it turns true when the field loses focus.
                    hasFocusState = !it.hasFocus
                }
                .wrapContentHeight(),
            inputFieldType = InputFieldType.FILLED
        )
    }
}
