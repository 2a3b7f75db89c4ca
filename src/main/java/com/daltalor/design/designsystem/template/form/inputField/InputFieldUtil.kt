/*
 * Picks the keyboard from the field's concrete type: phone for both phone fields, then email,
 * password, otherwise text. hasNext chooses Next over Done, and both go onto a copy of the default
 * KeyboardOptions.
 */
package com.daltalor.design.designsystem.template.form.inputField

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

fun InputField<*>.getKeyBoardOption(
    hasNext: Boolean
): KeyboardOptions {
    val keyboardType = when (this) {
        is PhoneOnlyTextInputField, is PhoneWithCountryCodeInputField -> KeyboardType.Phone
        is EmailTextInputField -> KeyboardType.Email
        is PasswordTextInputField -> KeyboardType.Password
        else -> KeyboardType.Text
    }

    val imeAction = if (hasNext) ImeAction.Next else ImeAction.Done

    return KeyboardOptions.Default.copy(keyboardType = keyboardType, imeAction = imeAction)
}
