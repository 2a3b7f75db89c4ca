/*
 * Holds shared visual transformations for text inputs: unchanged text, or password masking.
 */
package com.daltalor.design.designsystem.foundation.inputFields

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

object TextInputsTransformations {
    val none = VisualTransformation.None
    /**
     * Created once and shared by all callers.
     */
    val password = PasswordVisualTransformation()
}
