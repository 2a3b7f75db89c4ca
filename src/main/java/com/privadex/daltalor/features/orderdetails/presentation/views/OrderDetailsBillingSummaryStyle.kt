/*
 * Supplies the billing summary text style as a composable lambda, so it must run inside
 * composition. It is the theme's bodyMedium at 12 sp, using the semi-bold family from
 * LocalEnglishForcedTypographies.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies

internal val orderDetailsBillingSummaryStyle: @Composable () -> TextStyle = {
  val merged = LocalEnglishForcedTypographies.current.semiBold
  MaterialTheme.typography.bodyMedium.copy(
    fontSize = 12.sp,
    fontFamily = merged,
  )
}
