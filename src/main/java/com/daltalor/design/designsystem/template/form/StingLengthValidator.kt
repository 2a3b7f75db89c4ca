/*
 * Holds a length setting and an error message for String input. Parcelize generates its
 * parcelling.
 */
package com.daltalor.design.designsystem.template.form

import com.daltalor.util.UiText
import kotlinx.parcelize.Parcelize

@Parcelize
data class StingLengthValidator(
    val validLength: Int,
    val errorMessage: UiText,
) : InputValidator<String>
