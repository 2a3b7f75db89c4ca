/*
 * Accepts any non-null input with at least one character; null and "" fail, while " " passes
 * because whitespace is not trimmed.
 */
package com.daltalor.design.designsystem.components.inputFields

import com.daltalor.util.UiText

import kotlinx.parcelize.Parcelize

@Parcelize
data class TextRequiredValidator(
    override val errorMessage: UiText
) : InputValidator {
    override fun isValid(input: String?): Boolean{
        return input?.isNotEmpty() ?: false
    }
}
