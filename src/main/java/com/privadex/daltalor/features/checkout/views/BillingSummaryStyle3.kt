/*
 * Produces a billing summary text style that, unlike Style1 and Style2, also takes its colour from
 * the theme. It starts from the base TextStyle returned by `ViewSizeResolver$_CC`.m, then sets the
 * size to 16sp, the font to the semiBold family from LocalEnglishForcedTypographies and the colour
 * to primaryColor from LocalColors. Both composition locals are read before the replace group is
 * ended.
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

internal object BillingSummaryStyle3 : Function2<Composer, Int, TextStyle> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): TextStyle {
        val src: TextStyle = `ViewSizeResolver$_CC`.m(changed, composer, 2119391812, composer)
        val fontSize = 16.sp
        // The font family is read before the colour, so the typography local is consumed first and
        // LocalColors second.
        val semiBold: FontFamily = composer.consume(LocalEnglishForcedTypographies).semiBold
        // Every field except colour, size and font family is carried over unchanged from the base
        // style.
        val lerp = src.copy(
            color = composer.consume(LocalColors).primaryColor,
            fontSize = fontSize,
            fontFamily = semiBold
        )
        // Both consume reads happen inside the group, which must already have been opened on this
        // composer.
        composer.endReplaceGroup()
        return lerp
    }
}
