/*
 * Produces a text style: the base style from the group-opening helper with its font family
 * switched to medium from LocalEnglishForcedTypographies, size and other attributes unchanged.
 */
package com.privadex.daltalor.features.checkout.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle
import coil.size.`ViewSizeResolver$_CC`
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies

internal object FillWalletLayoutTextStyle : Function2<Composer, Int, TextStyle> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): TextStyle {
        // Opens the replace group that is closed below
        val style = `ViewSizeResolver$_CC`.m(changed, composer, -1882911921, composer).copy(
            fontFamily = composer.consume(LocalEnglishForcedTypographies).medium
        )
        // Closed after the consume so the read sits inside the group.
        composer.endReplaceGroup()
        return style
    }
}
