/*
 * Draws a single IconButton whose click handler does nothing and that holds no content.
 */
package com.daltalor.design.designsystem.components.inputFields

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun TimeInputFieldContent() {
    IconButton(onClick = {}) {
    }
}
