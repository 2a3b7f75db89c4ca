/*
 * Normalizes digits for parsing and display, and styles price text so that the currency symbol and
 * the amount use the riyal font.
 */
package com.privadex.daltalor.utils.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat

import com.privadex.daltalor.R
import com.privadex.daltalor.utils.CustomTypefaceSpan
import com.daltalor.util.localization.LocaleManager

import java.util.Locale

fun String.replaceArNumToEn(): String {
    // Only a string that parses whole as an integer is converted; mixed text is returned
    // unchanged.
    return if (this.toIntOrNull() != null) {
        this.replace("٠", "0")
            .replace("١", "1")
            .replace("٢", "2")
            .replace("٣", "3")
            .replace("٤", "4")
            .replace("٥", "5")
            .replace("٦", "6")
            .replace("٧", "7")
            .replace("٨", "8")
            .replace("٩", "9")
    } else {
        this
    }
}

fun Double.roundValueTwoDigits(): String {
    // Locale.ENGLISH keeps a dot separator and Latin digits; 3.456 gives "3.46".
    return String.format(Locale.ENGLISH, "%.2f", this)
}

fun formatPricingText(context: Context, text: Int, value: String?): SpannableString {
    val language: Boolean = LocaleManager.getAppLanguage() == "ar"

    val riyalSymbol = "\u20c0"
    val font: Typeface? = ResourcesCompat.getFont(context, R.font.riyal_font)
    val text = SpannableString(
        HtmlCompat.fromHtml(
            context.getString(text, value), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    )

    val riyalStart: Int
    val riyalEnd: Int

    // Arabic spans from value through the symbol, otherwise from the symbol through the end of
    // value; a symbol at 0 and "12.50" at 2 give the span 0 to 7.
    if (language) {
        riyalStart = text.indexOf(value ?: "")
        riyalEnd = text.indexOf(riyalSymbol) + 1
    } else {
        riyalStart = text.indexOf(riyalSymbol)
        riyalEnd = text.indexOf(value ?: "") + (value?.length ?: 0)
    }

    // A missing symbol makes the range empty or start at -1, so no span is set.
    if (riyalStart in 0 until riyalEnd && riyalEnd <= text.length) {
        text.setSpan(
            CustomTypefaceSpan(font),
            riyalStart, riyalEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return text
}
