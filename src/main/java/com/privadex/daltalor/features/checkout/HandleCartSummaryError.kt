package com.privadex.daltalor.features.checkout

import com.privadex.daltalor.core.error.ErrorStrategy

/** Handles cart summary loading error and finalizes loading state. */
internal suspend fun CheckoutViewModel.handleCartSummaryError(error: Throwable) {
    // Loading is cleared before the error is reported, as in the collector's error branch.
    updateState { copy(isLoading = false) }
    handleError(error, ErrorStrategy.SCREEN)
}
