/*
 * Bundles one button size preset: the enabled and disabled text styles, icon size and content
 * padding, marked @Immutable for Compose.
 */
package com.daltalor.design.designsystem.foundation.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

@Immutable
data class ButtonSizes(
  val textStyle: TextStyle,
  val disabledStyle: TextStyle,
  val iconSize: Dp,
  val contentPadding: PaddingValues,
)
