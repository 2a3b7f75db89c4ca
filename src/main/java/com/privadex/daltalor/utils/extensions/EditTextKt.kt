/*
 * InputFilter helpers for EditText. Each replaces the field's whole filter array, which drops any
 * filter set earlier, such as a length limit. When a filter returns an empty string the whole
 * inserted chunk is discarded, and when it returns null the chunk is kept unchanged.
 */
package com.privadex.daltalor.utils.extensions

import android.text.InputFilter
import android.widget.EditText

fun EditText.disableAllInputSpecialCharacters() {
    // Reject symbol characters and some letter/digit/punctuation sequences followed by combining marks
    val specialCharFilter = InputFilter { source, start, end, dest, dstart, dend ->
        for (i in start until end) {
            // Only the inserted range from start until end is checked, so text already in the
            // field is not filtered again.
            val type = Character.getType(source[i])
            if (type == Character.LOWERCASE_LETTER.toInt()) {
                val nextIndex = i + 1
                if (nextIndex < end && Character.getType(source[nextIndex]) == Character.NON_SPACING_MARK.toInt()) {
                    return@InputFilter ""
                }
            } else if (type == Character.DECIMAL_DIGIT_NUMBER.toInt()) {
                val nextIndex = i + 1
                val nextNextIndex = i + 2
                // Matches a digit followed by a non-spacing mark and then an enclosing mark, which
                // is the shape of keycap sequences.
                if (nextIndex < end && nextNextIndex < end
                    && Character.getType(source[nextIndex]) == Character.NON_SPACING_MARK.toInt()
                    && Character.getType(source[nextNextIndex]) == Character.ENCLOSING_MARK.toInt()) {
                    return@InputFilter ""
                }
            } else if (type == Character.SURROGATE.toInt()
                || type == Character.OTHER_SYMBOL.toInt()
                || type == 42
            ) {
                // Surrogates mean a character outside the basic plane, such as most emoji, so any
                // one of these rejects the chunk.
                return@InputFilter ""
            } else if (type == Character.OTHER_PUNCTUATION.toInt()
                || type == Character.MATH_SYMBOL.toInt()
            ) {
                val nextIndex = i + 1
                if (nextIndex < end && Character.getType(source[nextIndex]) == Character.NON_SPACING_MARK.toInt()) {
                    return@InputFilter ""
                }
            }
        }
        null
    }
    filters = arrayOf(specialCharFilter)
}

fun EditText.disableAllInputNumbers() {
    // Reject any input that contains a digit
    val filter = InputFilter { source, start, end, dest, dstart, dend ->
        for (i in 0 until source.length) {
            // Scans the whole source, so pasting "ab1" inserts nothing at all.
            if (Character.isDigit(source[i])) {
                return@InputFilter ""
            }
        }
        null
    }
    filters = arrayOf(filter)
}

fun EditText.disableInputNumbersExceptMinus() {
    // Digits pass through. Only a lone "-" inserted at the very start is refused, while "-5"
    // pasted there or "-" typed elsewhere is accepted.
    val filter = InputFilter { source, _, _, _, dstart, _ ->
        // Reject a minus sign inserted at the beginning
        if (dstart == 0 && source.toString() == "-") {
            return@InputFilter ""
        }

        // Otherwise, accept the input as is
        return@InputFilter null
    }

    // Set the input filter on the EditText
    filters = arrayOf(filter)
}
