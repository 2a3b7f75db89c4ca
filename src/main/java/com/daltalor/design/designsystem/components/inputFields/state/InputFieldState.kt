package com.daltalor.design.designsystem.components.inputFields.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.daltalor.util.UiText

class InputFieldState(
    initialValue: String = "",
    text: UiText? = null
) {
    /**
     * Each field is Compose snapshot state, so assigning it recomposes whatever reads it.
     */
    var inputValue by mutableStateOf(initialValue)
    var validationError by mutableStateOf(text)
    var isFirstValidationSkipped by mutableStateOf(false)
}
