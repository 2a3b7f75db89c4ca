/*
 * Holds one input field's text, validation message and a skip flag in Compose snapshot state, so
 * composables that read them recompose when they change.
 */
package com.daltalor.design.designsystem.components.inputFields.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.setValue
import com.daltalor.util.UiText

class InputFieldState(
    initialValue: String = "",
    text: UiText? = null
) {
    var inputValue by mutableStateOf(initialValue)
    var validationError by mutableStateOf(text)
    var isFirstValidationSkipped by mutableStateOf(false)

    fun updateInputValue(value: String) {
        inputValue = value
    }

    // Saver for rememberSaveable: keeps the typed text.
    companion object : Saver<InputFieldState, String> {
        override fun SaverScope.save(value: InputFieldState) = value.inputValue
        /**
         * A restored state starts with no validation error and the skip flag false, because only
         * the text is saved.
         */
        override fun restore(value: String) = InputFieldState(value)
    }
}
