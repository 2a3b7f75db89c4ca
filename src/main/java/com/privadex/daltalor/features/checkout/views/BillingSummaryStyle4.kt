/*
 * Builds the same themed style as BillingSummaryStyle3: primaryColor from LocalColors, 16sp size
 * and the semiBold family from LocalEnglishForcedTypographies. These are applied over the base
 * TextStyle that m returns for this object's group key. The replace group is closed once both
 * locals have been read.
 */
package com.privadex.daltalor.features.checkout.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import coil.size.`ViewSizeResolver$_CC`

import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

internal object BillingSummaryStyle4 : Function2<Composer, Int, TextStyle> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): TextStyle {
        // The base style comes from m and depends on the change flags and on this object's own
        // group key.
        val src: TextStyle = `ViewSizeResolver$_CC`.m(changed, composer, -1999247227, composer)
        val fontSize = 16.sp
        val semiBold: FontFamily = composer.consume(LocalEnglishForcedTypographies).semiBold
        // Only colour, size and font family are replaced. Everything else comes from the base
        // style.
        val lerp = src.copy(
            color = composer.consume(LocalColors).primaryColor,
            fontSize = fontSize,
            fontFamily = semiBold
        )
        // This must come after both consume calls and balance a replace group that is already
        // open.
        composer.endReplaceGroup()
        return lerp
    }
}
