/*
 * Base for form fields that keep their value, error, focus and visibility in Compose state, so
 * composables reading them recompose on change. Subclasses supply the name, labels, skip flag and
 * the Content UI, whose callbacks update these states.
 */
package com.daltalor.design.designsystem.template.form.inputField

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.daltalor.util.UiText

abstract class InputField<T>(
    initialValue: T? = null,
    initialError: UiText? = null,
    isVisible: Boolean,
) : Parcelable {

    abstract val name: String
    abstract val title: String?
    abstract val placeholder: String?
    abstract val skipInitialValidation: Boolean

    var inputState: T? by mutableStateOf(initialValue)
    var validationErrorState: UiText? by mutableStateOf(initialError)
    var isFirstValidationSkipped: Boolean by mutableStateOf(false)
    var hasFocusState: Boolean by mutableStateOf(false)
    var visibilityState: Boolean by mutableStateOf(isVisible)

    @Composable
    abstract fun Content(isLast: Boolean)

    /**
     * Writes the error only when it differs, avoiding a redundant state write.
     */
    protected fun toggleHelper(error: UiText? = null) {
        if (validationErrorState != error) {
            validationErrorState = error
        }
    }

    /**
     * Sets the flag once, and only for fields created with skipInitialValidation.
     */
    fun disableInitialValueSkip() {
        if (skipInitialValidation && !isFirstValidationSkipped) {
            isFirstValidationSkipped = true
        }
    }


}
