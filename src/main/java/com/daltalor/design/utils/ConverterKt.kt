/*
 * Converts Dp to pixels: 8.dp at density 2.5 gives 20f.
 */
package com.daltalor.design.utils

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun Dp.toPx(
    density: Density,
) = this.value * density.density
