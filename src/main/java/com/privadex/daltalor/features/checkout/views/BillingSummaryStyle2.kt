/*
 * Gives the same 16sp semiBold override as BillingSummaryStyle1, starting from a base TextStyle
 * that m returns for a different group key. The font comes from LocalEnglishForcedTypographies,
 * and the composer's replace group is closed before the result is returned.
 */
package com.privadex.daltalor.features.checkout.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import coil.size.`ViewSizeResolver$_CC`

import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies

internal object BillingSummaryStyle2 : Function2<Composer, Int, TextStyle> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): TextStyle {
        // The base style depends on the change flags and this object's own group key. Only the
        // size and the font family are changed after this.
        val src: TextStyle = `ViewSizeResolver$_CC`.m(changed, composer, -222267863, composer)
        val lerp = src.copy(
            fontSize = 16.sp,
            fontFamily = composer.consume(LocalEnglishForcedTypographies).semiBold
        )
        // The group is ended only after the typography local has been consumed. It must pair with
        // a replace group that is already open on the composer.
        composer.endReplaceGroup()
        return lerp
    }
}
