/*
 * An InputFilter that keeps only the accepted characters of each edit, with the rule picked by
 * classId; two factory functions create the name and digits filters.
 */
package com.privadex.daltalor.utils.extensions

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops the typed or pasted characters a field does not take: classId 0 none (user name, spaces
 * between names kept), 1 anything but digits (building number), 2 emoji and other symbols (search).
 */
class EditTextInputFilter(private val classId: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Example: with classId 1, pasting "12a3" keeps "123", which replaces the pasted text.
        val kept = StringBuilder(end - start)
        for (i in start until end) if (accepts(source[i])) kept.append(source[i])
        // null keeps the source as it is.
        return if (kept.length == end - start) null else kept.toString()
    }

    private fun accepts(char: Char): Boolean {
        val type = Character.getType(char)
        // Any classId other than 0 and 1 uses the symbol rule, which drops both halves of an emoji
        // surrogate pair and other symbols.
        return when (classId) {
            0 -> true
            1 -> char.isDigit()
            else -> type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()
        }
    }
}

fun userNameInputFilter(): InputFilter = EditTextInputFilter(0)

fun digitsOnlyFilter(): InputFilter = EditTextInputFilter(1)
