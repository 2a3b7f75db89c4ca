/*
 * Style for the deducted wallet balance: the red pricing style at 16sp, the same as the coupon
 * discount. It is evaluated inside composition.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.daltalor.design.designsystem.components.getPricingRedTextStyle

val ReviewOrderAfterEditFragmentWalletBalanceStyle: @Composable () -> TextStyle =
    {
        getPricingRedTextStyle().copy(
            fontSize = 16.sp
        )
    }
