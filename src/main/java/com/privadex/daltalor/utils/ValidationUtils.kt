/*
 * Stateless checks on text input, each a single expression.
 */
package com.privadex.daltalor.utils

import android.util.Patterns

object ValidationUtils {

    /** True when [email] is not a well-formed e-mail address. */
    fun isInvalidEmail(email: String): Boolean = !Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** True for a phone number made of digits only (callers check prefix and length first). */
    fun isValidPhone(phone: String): Boolean = phone.isNotEmpty() && phone.all(Char::isDigit)

    /**
     * True when the text parses as a Double: "1.5" and "-3" pass, "" and "abc" fail.
     */
    fun isNumeric(text: String): Boolean = text.toDoubleOrNull() != null
}
