package com.privadex.daltalor.features.orderdetails.presentation.views.replacement

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies

// Total price style: 13sp with the forced English semi-bold font family.
internal val fillViewWithData: @Composable () -> TextStyle = {
  TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
    .copy(fontSize = 13.sp, fontFamily = LocalEnglishForcedTypographies.current.semiBold)
}
