/*
 * Supplies the total-price text style: the composition's current LocalTextStyle with font size
 * 17sp, the same as the free-delivery style.
 */
package com.privadex.daltalor.features.cart.presentation

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

internal val CartFragmentTotalPriceStyle: @Composable () -> TextStyle = {
  LocalTextStyle.current.copy(fontSize = 17.sp)
}
