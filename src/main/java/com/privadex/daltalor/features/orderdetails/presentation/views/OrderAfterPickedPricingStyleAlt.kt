/*
 * Compose style function that returns the fragment's semi-bold pricing text style for the given
 * composer and reads nothing from the integer argument.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

internal class OrderAfterPickedPricingStyleAlt(
    private val fragment: OrderDetailsFragment,
) : Function2<Composer, Int, TextStyle> {
    override fun invoke(
        composer: Composer,
        p1: Int,
    ): TextStyle = fragment.semiBoldPricingTextStyle(composer)
}
