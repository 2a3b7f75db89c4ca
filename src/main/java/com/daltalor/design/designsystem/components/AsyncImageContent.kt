/*
 * Private composable that shows one AsyncImage, passing only its data argument.
 */
package com.daltalor.design.designsystem.components

import androidx.compose.runtime.Composable

@Composable
private fun AsyncImageContent() {
    AsyncImage(
        data = ""
    )
}
