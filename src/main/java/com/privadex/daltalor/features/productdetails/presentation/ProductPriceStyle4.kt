/*
 * Supplies a price text style by taking the theme's bodySmall and overriding only its font size,
 * to 16 sp.
 */
package com.privadex.daltalor.features.productdetails.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

internal val ProductPriceStyle4: @Composable () -> TextStyle = {
    MaterialTheme.typography.bodySmall.copy(fontSize = 16.sp)
}
