/*
 * Internal sample composable that shows Buttons.Primary disabled, with the button_hint text and a
 * no-op click.
 */
package com.daltalor.design.designsystem.foundation.buttons

import androidx.compose.runtime.Composable
import com.daltalor.design.designsystem.R

internal val PrimaryButtonDisabledSample: @Composable () -> Unit = {
    Buttons.Primary(
        text = R.string.button_hint,
        enabled = false,
        onClick = {},
    )
}
