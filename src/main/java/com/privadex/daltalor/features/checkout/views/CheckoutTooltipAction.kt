/*
 * Tells the view model that the user has been onboarded on the payment tooltip. The captured
 * checkout binding is passed as the first onAction argument.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.databinding.FragmentCheckOutBinding
import com.privadex.daltalor.features.checkout.CheckoutUiAction

class CheckoutTooltipAction(private val fragment: CheckoutFragment, binding: FragmentCheckOutBinding) : Function0<Unit> {
    /**
     * The binding is stored as Any and cast back to FragmentCheckOutBinding on each invoke.
     */
    private val binding: Any = binding

    override fun invoke() {
        val fragmentCheckOutBinding = binding as FragmentCheckOutBinding
        fragment.viewModel.onAction(fragmentCheckOutBinding, CheckoutUiAction.SetUserOnboardedOnPaymentTooltip)
    }
}
