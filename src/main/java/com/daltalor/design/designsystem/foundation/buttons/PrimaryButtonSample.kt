/*
 * Internal sample composable that shows an enabled Buttons.Primary with the button_hint text.
 */
package com.daltalor.design.designsystem.foundation.buttons

import androidx.compose.runtime.Composable
import com.daltalor.design.designsystem.R

internal val PrimaryButtonSample: @Composable () -> Unit = {
    Buttons.Primary(
        text = R.string.button_hint,
        onClick = {},
    )
}
