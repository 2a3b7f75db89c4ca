/*
 * Style for the coupon discount value: the design system's red pricing style resized to 16sp. It
 * is evaluated only when invoked inside a composition.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.daltalor.design.designsystem.components.getPricingRedTextStyle

val ReviewOrderAfterEditFragmentCouponDiscountStyle: @Composable () -> TextStyle =
    {
        getPricingRedTextStyle().copy(
            fontSize = 16.sp
        )
    }
