/*
 * Previews one unselected radio row with sample values and a click that does nothing.
 */
package com.daltalor.design.designsystem.foundation.radio_group

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun RadioItemPreview() {
    RadioItem(
        selected = false,
        radioItemUI = RadioItemUI(1, "Radio Item"),
        onClick = {}
    )
}
