/*
 * Renders PaymentToolTipComponent with a close callback built from the fragment and binding.
 */
package com.privadex.daltalor.features.checkout.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.privadex.daltalor.databinding.FragmentCheckOutBinding
import com.privadex.daltalor.features.checkout.composables.PaymentToolTipComponent

internal class PrepaidPaymentTooltipContent(
    private val fragment: CheckoutFragment,
    private val binding: FragmentCheckOutBinding
) {

    @Composable
    operator fun invoke() {
        // Keyed on both, so the same CheckoutTooltipAction survives recompositions and is rebuilt
        // only when the fragment or binding changes.
        val onTooltipCloseTapped = remember(fragment, binding) {
            CheckoutTooltipAction(fragment, binding)
        }
        PaymentToolTipComponent(onTooltipCloseTapped)
    }
}
