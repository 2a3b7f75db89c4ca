package com.daltalor.design.designsystem.components.top_app_bar

import androidx.compose.runtime.Composable

/**
 * Captured composable singleton lambda showing a sample [TextTopAppBar]
 */
internal object ComposableSingletonsTextTopAppBarKt3 {

  /**
   * The back press does nothing here; the sample only shows the back arrow.
   */
  internal val lambda3 = @Composable {
      TextTopAppBar(title = "Hello",
        showBack = true,
        onBackClick = {
        })
  }

}
