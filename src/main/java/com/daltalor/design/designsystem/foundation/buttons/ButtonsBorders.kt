/*
 * Provides a borderless ButtonBorders preset, remembered so recompositions reuse the same
 * instance.
 */
package com.daltalor.design.designsystem.foundation.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object ButtonsBorders {
  @Composable
  fun none(): ButtonBorders = remember {
    ButtonBorders()
  }
}
