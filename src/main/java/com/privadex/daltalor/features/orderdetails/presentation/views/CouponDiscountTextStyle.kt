/*
 * Chooses the coupon discount's Compose text style from a flag fixed at construction. A valid
 * coupon gets the red pricing style. An invalid one gets the plain pricing style struck through.
 * Both use 16 sp.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

import com.daltalor.design.designsystem.components.getPricingRedTextStyle
import com.daltalor.design.designsystem.components.getPricingTextStyle

internal class CouponDiscountTextStyle(
    private val isCouponDiscountValid: Boolean,
) : Function2<Composer, Int, TextStyle> {
    override fun invoke(
        composer: Composer,
        p1: Int,
    ): TextStyle =
        if (isCouponDiscountValid) {
            getPricingRedTextStyle(composer).copy(fontSize = 16.sp)
        } else {
            // copy keeps every other attribute of the base style and overrides only the listed
            // fields, so only this branch carries a line-through.
            getPricingTextStyle(composer).copy(
                fontSize = 16.sp,
                textDecoration = TextDecoration.LineThrough,
            )
        }
}
