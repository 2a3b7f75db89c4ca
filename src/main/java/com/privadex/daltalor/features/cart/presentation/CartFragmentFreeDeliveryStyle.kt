/*
 * Supplies the free-delivery text style: the composition's current LocalTextStyle with the font
 * size set to 17sp and other attributes kept.
 */
package com.privadex.daltalor.features.cart.presentation

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

internal val CartFragmentFreeDeliveryStyle: @Composable () -> TextStyle = {
  LocalTextStyle.current.copy(fontSize = 17.sp)
}
