package com.privadex.daltalor.features.checkout

/**
 * This function is used to store onboard on payment options tooltip values into state and session
 */
suspend fun CheckoutViewModel.onboardOnPaymentTooltip() {
    // State changes first, so the screen updates before the session write returns.
    updateState { copy(showPaymentTooltip = false) }
    sessionService.setUserOnboardedOnPaymentTooltip()
}
