/*
 * Holds the field list that Form assigns each time it composes.
 */
package com.daltalor.design.designsystem.template.form

import androidx.compose.runtime.Stable
import com.daltalor.design.designsystem.template.form.inputField.InputField

@Stable
class FormState {
    var fields: List<InputField<*>> = listOf()
}
