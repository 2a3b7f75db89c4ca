/*
 * Applies one typeface for both measuring and drawing, so text is laid out at the widths it is
 * drawn with; a null typeface resets the paint to the default.
 */
package com.privadex.daltalor.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws the spanned text with [typeface] (TypefaceSpan takes a Typeface only from API 28).
 */
class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        paint.typeface = typeface
    }
}
