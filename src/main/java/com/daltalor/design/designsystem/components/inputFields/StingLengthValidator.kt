/*
 * Accepts input only when it is non-null and exactly validLength characters long: with validLength
 * 3, "abc" passes, "ab" fails, and null always fails.
 */
package com.daltalor.design.designsystem.components.inputFields

import com.daltalor.util.UiText

import kotlinx.parcelize.Parcelize

@Parcelize
data class StingLengthValidator(
    val validLength: Int,
    override val errorMessage: UiText
) : InputValidator {
    override fun isValid(input: String?): Boolean {
        return (input != null) && (input.length == validLength)
    }
}
