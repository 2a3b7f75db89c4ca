/*
 * Password entry field whose Content draws a PasswordInputField only while visibilityState is
 * true. Each edit clears the error, stores the text, then marks the initial validation skip as
 * used, and focus changes write hasFocusState.
 */
package com.daltalor.design.designsystem.template.form.inputField

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import com.daltalor.design.designsystem.components.inputFields.PasswordInputField
import com.daltalor.util.UiText
import kotlinx.parcelize.Parcelize

@Parcelize
class PasswordTextInputField(
    private val initialValue: String? = null,
    private val initialError: UiText? = null,
    private val isVisible: Boolean = true,
    override val title: String?,
    override val name: String,
    override val placeholder: String,
    override val skipInitialValidation: Boolean,
) : TextInputField(
    initialValue = initialValue,
    initialError = initialError,
    isVisible = isVisible
) {
    @Composable
    override fun Content(isLast: Boolean) {
        if (visibilityState) PasswordField()
    }

    @Composable
    fun PasswordField() {
        PasswordInputField(
            value = inputState.orEmpty(),
            label = title,
            placeholder = placeholder,
            modifier = Modifier
                .onFocusChanged {
                    // Stores the inverse of hasFocus, so the state is true while the field is
                    // unfocused.
                    hasFocusState = !it.hasFocus
                }
                .wrapContentHeight(),
            onValueChange = {
                toggleHelper()
                inputState = it
                disableInitialValueSkip()
            },
            supportingText = validationErrorState?.asString(),
            maxLength = Int.MAX_VALUE,
        )
    }
}
