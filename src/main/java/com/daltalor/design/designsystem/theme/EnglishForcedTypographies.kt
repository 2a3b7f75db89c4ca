/*
 * Bundles four font families, each made from one bundled font resource, into an immutable value
 * passed down by AppTheme.
 */
package com.daltalor.design.designsystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.daltalor.design.R

@Immutable
data class EnglishForcedTypographies(
    val bold: FontFamily = FontFamily(Font(R.font.oxanium_bold)),
    val semiBold: FontFamily = FontFamily(Font(R.font.oxanium_semi_bold)),
    val medium: FontFamily = FontFamily(Font(R.font.oxanium_medium)),
    val claudion: FontFamily = FontFamily(Font(R.font.claudion_regular)),
)
