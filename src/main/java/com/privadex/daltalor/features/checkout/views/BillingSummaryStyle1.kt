/*
 * Builds a text style for the billing summary by taking a base TextStyle from
 * `ViewSizeResolver$_CC`.m and overriding only its size and font. The size is set to 16sp and the
 * font family to the semiBold family from LocalEnglishForcedTypographies; the composer's replace
 * group is closed before the style is returned.
 */
package com.privadex.daltalor.features.checkout.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import coil.size.`ViewSizeResolver$_CC`

import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies

internal object BillingSummaryStyle1 : Function2<Composer, Int, TextStyle> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): TextStyle {
        // The change flags, the composer and a fixed group key are all passed to m, and its result
        // is the style that the overrides start from.
        val src: TextStyle = `ViewSizeResolver$_CC`.m(changed, composer, -1097377422, composer)
        // copy keeps every field of the base style except the two that are named here.
        val lerp = src.copy(
            fontSize = 16.sp,
            fontFamily = composer.consume(LocalEnglishForcedTypographies).semiBold
        )
        // This runs after the consume read, so that read stays inside the group. It must balance a
        // replace group that is already open on this composer.
        composer.endReplaceGroup()
        return lerp
    }
}
