/*
 * Holds ButtonIconPadding, a top-level 8 dp value that other button code can import.
 */
package com.daltalor.design.designsystem.foundation.buttons

import androidx.compose.ui.unit.dp

val ButtonIconPadding = 8.dp
