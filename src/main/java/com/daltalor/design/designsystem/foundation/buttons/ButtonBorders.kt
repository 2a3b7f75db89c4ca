/*
 * Holds a button's border strokes for the enabled and disabled states; either may be null.
 */
package com.daltalor.design.designsystem.foundation.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Immutable

@Immutable
data class ButtonBorders(
  val stroke: BorderStroke? = null,
  val disabled: BorderStroke? = null,
)
