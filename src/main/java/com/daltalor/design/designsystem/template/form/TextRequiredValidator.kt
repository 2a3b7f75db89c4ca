/*
 * Holds only the error message for a String validator, made parcelable through Parcelize.
 */
package com.daltalor.design.designsystem.template.form

import com.daltalor.util.UiText
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextRequiredValidator(
    val errorMessage: UiText
) : InputValidator<String>
