/*
 * Style for the order price at the top of the summary: the pricing style at 12sp with the semiBold
 * family. The family is read from LocalEnglishForcedTypographies.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.daltalor.design.designsystem.components.getPricingTextStyle
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies

/**
 * The composition local is read each time the lambda is invoked, so it must run inside a
 * composable scope.
 */
val ReviewOrderAfterEditFragmentOrderPriceStyle: @Composable () -> TextStyle =
    {
        getPricingTextStyle().copy(
            fontSize = 12.sp,
            fontFamily = LocalEnglishForcedTypographies.current.semiBold
        )
    }
