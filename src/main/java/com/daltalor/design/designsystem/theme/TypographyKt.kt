@file:JvmName("TypographyKt")

package com.daltalor.design.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local: providing a new value recomposes the whole subtree. Readers without a provider get
 * defaults.
 */
val LocalTypographies = staticCompositionLocalOf { Typographies() }
/**
 * Font families that stay the same whatever the app language.
 */
val LocalEnglishForcedTypographies = staticCompositionLocalOf { EnglishForcedTypographies() }
