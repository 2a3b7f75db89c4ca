/*
 * Builds the large and medium ButtonSizes presets from the current typography and fixed Dimensions
 * values. Each builder reads LocalTypographies, so it must run inside a composition that provides
 * it. Each builder also remembers its result, keyed on all four inputs.
 */
package com.daltalor.design.designsystem.foundation.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies

object ButtonsSizes {
  @Composable
  fun large(): ButtonSizes {
    val textStyle = LocalTypographies.current.medium18sp
    // The disabled style is the same as the enabled one, so the text does not change size when the
    // button is disabled.
    val disabledStyle = LocalTypographies.current.medium18sp

    val iconSize = 24.dp
    val contentPadding = PaddingValues(
      start = Dimensions.dp_20dp,
      top = Dimensions.dp_17dp,
      end = Dimensions.dp_20dp,
      bottom = Dimensions.dp_17dp,
    )

    // Keys compare by equality, so a new ButtonSizes is built only when an input differs, such as
    // the theme's text style.
    return remember(textStyle, disabledStyle, iconSize, contentPadding) {
      ButtonSizes(textStyle, disabledStyle, iconSize, contentPadding)
    }
  }

  @Composable
  fun medium(): ButtonSizes {
    val textStyle = LocalTypographies.current.medium15sp
    val disabledStyle = LocalTypographies.current.medium15sp

    val iconSize = 20.dp
    val contentPadding = PaddingValues(
      start = Dimensions.dp_19dp,
      top = Dimensions.dp_12dp,
      end = Dimensions.dp_19dp,
      bottom = Dimensions.dp_12dp,
    )

    // Same caching as in large(), with the medium text style, a 20 dp icon and the medium padding.
    return remember(textStyle, disabledStyle, iconSize, contentPadding) {
      ButtonSizes(textStyle, disabledStyle, iconSize, contentPadding)
    }
  }
}
