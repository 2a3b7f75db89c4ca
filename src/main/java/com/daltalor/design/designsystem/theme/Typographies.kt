/*
 * Collects the app's text styles into one immutable value, each pairing a single font resource
 * with an optional size. Styles without a fontSize (bold, semiBold, medium, light, regular,
 * claudion) set only the font family, so their size and other attributes come from whatever the
 * caller merges in or from TextStyle defaults. LocalTypographies builds a default instance as its
 * fallback, so composables can read these styles even when no value is provided.
 */
package com.daltalor.design.designsystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.daltalor.design.R

@Immutable
data class Typographies(
    val bold: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.oxanium_bold))
    ),
    val semiBold: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.oxanium_semi_bold))
    ),
    val medium: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.oxanium_medium))
    ),
    val light: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.oxanium_light))
    ),
    val regular: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.oxanium_regular))
    ),
    val medium12sp: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.oxanium_medium))
    ),
    val medium13sp: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontFamily = FontFamily(Font(R.font.oxanium_medium))
    ),
    val medium14sp: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.oxanium_medium))
    ),
    val medium15sp: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontFamily = FontFamily(Font(R.font.oxanium_medium))
    ),
    val medium16sp: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.oxanium_medium))
    ),
    val medium18sp: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.oxanium_medium))
    ),
    val medium20sp: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.oxanium_medium))
    ),
    val bold14sp: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.oxanium_bold))
    ),
    val bold18sp: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.oxanium_bold))
    ),
    val bold20sp: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.oxanium_bold))
    ),
    val regular14sp: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.oxanium_regular))
    ),

    val light14sp: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.oxanium_light))
    ),

    val claudion: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.claudion_regular))
    ),
)
