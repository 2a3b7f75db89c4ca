/*
 * Style for the final total: the pricing style at 16sp with the semiBold family. The family is
 * read from the current LocalEnglishForcedTypographies.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.daltalor.design.designsystem.components.getPricingTextStyle
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies

/**
 * Its values are identical to the subtotal style, but the two are kept as separate values.
 */
val ReviewOrderAfterEditFragmentTotalPriceStyle: @Composable () -> TextStyle =
    {
        getPricingTextStyle().copy(
            fontSize = 16.sp,
            fontFamily = LocalEnglishForcedTypographies.current.semiBold
        )
    }
