/*
 * Holds reusable composable lambdas for the text top app bar: an empty row-scoped slot and an
 * account icon.
 */
package com.daltalor.design.designsystem.components.top_app_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.daltalor.design.designsystem.R.drawable

/**
 * Captured composable singleton lambdas to be used in [TextTopAppBar]
 */
internal object ComposableSingletonsTextTopAppBarKt {

  internal val lambda1 : @Composable RowScope.() -> Unit ={

  }

  /**
   * A null contentDescription marks the icon as decorative, so accessibility services don't
   * announce it.
   */
  internal val lambda2: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = drawable.ic_account_circle_black_24dp),
      contentDescription = null
    )
  }

}
