/*
 * Gives a struck-through text style: the base style from the group-opening helper, then 16 sp, the
 * semiBold family from LocalEnglishForcedTypographies and a LineThrough decoration, with the group
 * closed before returning.
 */
package com.privadex.daltalor.features.checkout.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import coil.size.`ViewSizeResolver$_CC`
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies

internal object BillingSummaryStrikeStyle : Function2<Composer, Int, TextStyle> {
  @OptIn(InternalComposeApi::class)
  override fun invoke(composer: Composer, changed: Int): TextStyle {
      // Opens the replace group that is closed below
      val style = `ViewSizeResolver$_CC`.m(changed, composer, 570831672, composer)
      // Read before copy, while the replace group is still open.
      val semiBold = composer.consume(LocalEnglishForcedTypographies).semiBold
      val strikeStyle = style.copy(
          fontSize = 16.sp,
          fontFamily = semiBold, textDecoration = TextDecoration.LineThrough)
      // Each invoke must reach this line to balance the group opened above.
      composer.endReplaceGroup()
      return strikeStyle
  }
}
