/*
 * Installs composable content into a ComposeView, wrapped in AppTheme.
 */
package com.daltalor.design.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.daltalor.design.designsystem.theme.AppTheme

fun ComposeView.setViewContent(content: @Composable () -> Unit) {
    // The composition is disposed when the view tree's lifecycle is destroyed, not when the view
    // is detached from its window.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
        AppTheme {
            content.invoke()
        }
    }
}
