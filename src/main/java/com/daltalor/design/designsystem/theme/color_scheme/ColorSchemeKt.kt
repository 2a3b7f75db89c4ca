/*
 * Defines two fully opaque gray colors as top-level ARGB values.
 */
@file:JvmName("ColorSchemeKt")

package com.daltalor.design.designsystem.theme.color_scheme

import androidx.compose.ui.graphics.Color

val PastelGray = Color(0xffcccccc)
val DimGray = Color(0xff666666)
