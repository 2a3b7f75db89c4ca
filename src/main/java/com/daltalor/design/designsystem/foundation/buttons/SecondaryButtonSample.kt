/*
 * Internal sample composable that shows an enabled Buttons.Secondary with the button_hint text and
 * an empty click.
 */
package com.daltalor.design.designsystem.foundation.buttons

import androidx.compose.runtime.Composable
import com.daltalor.design.designsystem.R

internal val SecondaryButtonSample: @Composable () -> Unit = {
    Buttons.Secondary(
        text = R.string.button_hint,
        onClick = {},
    )
}
