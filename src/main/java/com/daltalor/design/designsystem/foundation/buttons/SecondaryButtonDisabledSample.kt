/*
 * Internal sample composable that shows Buttons.Secondary disabled, with the button_hint text and
 * a no-op click.
 */
package com.daltalor.design.designsystem.foundation.buttons

import androidx.compose.runtime.Composable
import com.daltalor.design.designsystem.R

internal val SecondaryButtonDisabledSample: @Composable () -> Unit = {
    Buttons.Secondary(
        text = R.string.button_hint,
        enabled = false,
        onClick = {},
    )
}
