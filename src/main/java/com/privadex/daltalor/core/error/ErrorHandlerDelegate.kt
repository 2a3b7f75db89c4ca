/*
 * Contract for reporting errors to the UI through one-shot events; by default handleError shows a
 * toast and has an empty retry.
 */
package com.privadex.daltalor.core.error

import com.privadex.daltalor.utils.SingleLiveEvent

interface ErrorHandlerDelegate {
    val showNetworkError: SingleLiveEvent<ErrorUiModel>
    val showServerError: SingleLiveEvent<ErrorUiModel>
    fun handleError(
        error: Throwable,
        errorStrategy: ErrorStrategy = ErrorStrategy.TOAST,
        onRetry: InvokableUnit = {}
    )
    /**
     * In ErrorHandler this is the only call that removes queued retries.
     */
    fun clearRetryApiCallsQueue()

    val hideErrorViews: SingleLiveEvent<Unit>
    fun hideErrorViews()

    val showErrorMessage: SingleLiveEvent<String>
    fun showErrorMessage(error: Throwable)
}
