/*
 * Returns a billing summary text style: the base style from the group-opening helper, copied with
 * a 16 sp size and the semiBold family read from LocalEnglishForcedTypographies.
 */
package com.privadex.daltalor.features.checkout.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import coil.size.`ViewSizeResolver$_CC`
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies

internal object BillingSummarySemiBoldStyle : Function2<Composer, Int, TextStyle> {
  @OptIn(InternalComposeApi::class)
  override fun invoke(composer: Composer, changed: Int): TextStyle {
      // Opens the replace group that is closed below
      val style = `ViewSizeResolver$_CC`.m(changed, composer, 1061858849, composer)
      val semiBoldStyle = style.copy(
          fontSize = 16.sp,
          fontFamily = composer.consume(LocalEnglishForcedTypographies).semiBold)
      // Closing only after consume keeps the composition-local read inside the group; returning
      // first would leave the group open.
      composer.endReplaceGroup()
      return semiBoldStyle
  }
}
