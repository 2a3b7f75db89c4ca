/*
 * Builds a 16 sp text style in the semiBold font from LocalEnglishForcedTypographies on top of a
 * base style, inside a replace group that is opened and closed within one invoke call.
 */
package com.privadex.daltalor.features.checkout.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import coil.size.`ViewSizeResolver$_CC`
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies

internal object BillingSummaryRegularStyle : Function2<Composer, Int, TextStyle> {
  @OptIn(InternalComposeApi::class)
  override fun invoke(composer: Composer, changed: Int): TextStyle {
      // Opens the replace group that is closed below
      val style = `ViewSizeResolver$_CC`.m(changed, composer, 1710604490, composer)
      // copy keeps every other attribute of the base style and replaces only size and family.
      val semiBoldStyle = style.copy(
          fontSize = 16.sp,
          fontFamily = composer.consume(LocalEnglishForcedTypographies).semiBold)
      composer.endReplaceGroup()
      return semiBoldStyle
  }
}
