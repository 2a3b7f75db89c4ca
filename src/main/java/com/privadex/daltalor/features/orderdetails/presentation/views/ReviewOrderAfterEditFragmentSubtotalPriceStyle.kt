/*
 * Style for the subtotal: the pricing style at 16sp with the semiBold family. The family is taken
 * from LocalEnglishForcedTypographies during composition.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.daltalor.design.designsystem.components.getPricingTextStyle
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies

/**
 * Its values are identical to ReviewOrderAfterEditFragmentTotalPriceStyle, so changing one does
 * not change the other.
 */
val ReviewOrderAfterEditFragmentSubtotalPriceStyle: @Composable () -> TextStyle =
    {
        getPricingTextStyle().copy(
            fontSize = 16.sp,
            fontFamily = LocalEnglishForcedTypographies.current.semiBold
        )
    }
