/*
 * Builds the wallet balance text style. It takes the fragment's semi-bold pricing style and
 * replaces its color with the primary color from the current theme colors.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle

import com.daltalor.design.designsystem.theme.color_scheme.ColorsSystem
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

internal class WalletBalanceTextStyle(
    private val fragment: OrderDetailsFragment,
) : Function2<Composer, Int, TextStyle> {
    /**
     * consume reads the LocalColors composition local from the composer, and the cast throws if
     * that value is not a ColorsSystem.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        composer: Composer,
        p1: Int,
    ): TextStyle =
        fragment.semiBoldPricingTextStyle(composer).copy(
            color = (composer.consume(LocalColors) as ColorsSystem).primaryColor,
        )
}
