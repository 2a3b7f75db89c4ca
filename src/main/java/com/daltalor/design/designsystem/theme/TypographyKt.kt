@file:JvmName("TypographyKt")

package com.daltalor.design.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local: providing a new value recomposes the whole subtree. Readers without a provider get
 * defaults.
 */
val LocalTypographies = staticCompositionLocalOf { Typographies() }
/**
 * A separate key with the same defaults, so it can be provided independently of LocalTypographies.
 */
val LocalEnglishForcedTypographies = staticCompositionLocalOf { Typographies() }
