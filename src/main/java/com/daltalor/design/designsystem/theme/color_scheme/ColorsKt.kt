/*
 * Exposes the current ColorsSystem to composables; reading it without a provider throws
 * IllegalStateException.
 */
@file:JvmName("ColorsKt")

package com.daltalor.design.designsystem.theme.color_scheme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalColors = staticCompositionLocalOf<ColorsSystem> { error("No ColorsSystem provided") }
