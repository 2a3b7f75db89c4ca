/*
 * Turns thrown errors into one-shot UI events: lost connection, other NetworkError types and
 * unknown errors each reach an observable SingleLiveEvent. Retry callbacks pile up in one queue,
 * and that same instance is passed to each ErrorUiModel, so observers see every retry queued so
 * far until clearRetryApiCallsQueue empties it.
 */
package com.privadex.daltalor.core.error

import com.privadex.daltalor.R
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.utils.SingleLiveEvent
import com.daltalor.network.error.extractErrorMessage
import com.daltalor.shared.models.Message
import com.daltalor.shared.models.NetworkError
import java.util.LinkedList

class ErrorHandler : ErrorHandlerDelegate {

    override val showNetworkError = SingleLiveEvent<ErrorUiModel>()
    override val showServerError = SingleLiveEvent<ErrorUiModel>()
    private val retryApiCallsQueue = LinkedList<InvokableUnit>()

    override fun handleError(
        error: Throwable,
        errorStrategy: ErrorStrategy,
        onRetry: InvokableUnit
    ) {
        if (onRetry != {}) retryApiCallsQueue.add(onRetry)

        // Throwables that aren't a NetworkError get a generic service message instead of a title.
        val networkError = error as? NetworkError

        if (networkError != null)
            ErrorUiModel(errorStrategy, networkError.title, retryApiCallsQueue)
                .run {
                    // Only NoConnection goes to showNetworkError; every other NetworkError subtype
                    // is shown as a server error with its own title.
                    when (networkError) {
                        is NetworkError.NoConnection ->
                            showNetworkError.value = this
                        else -> showServerError.value = this
                    }
                }
        else
            showServerError.value =
                ErrorUiModel(
                    errorStrategy,
                    Message(R.string.message_errored_service),
                    retryApiCallsQueue
                )
    }

    override fun clearRetryApiCallsQueue() = retryApiCallsQueue.clear()

    override val hideErrorViews: SingleLiveEvent<Unit> = SingleLiveEvent()
    override fun hideErrorViews() { hideErrorViews.value = Unit }

    override val showErrorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    override fun showErrorMessage(error: Throwable) {
        // The error text is extracted with the application as receiver, which gives the extractor
        // an application context.
        showErrorMessage.value = with(DaltalorApp.application) { error.extractErrorMessage() }
    }

}
