/*
 * Renders PaymentToolTipComponent with an empty click handler for the design preview.
 */
package com.privadex.daltalor.features.checkout.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun PaymentToolTipDefault() {
    PaymentToolTipComponent(onClick = {

    })

}
