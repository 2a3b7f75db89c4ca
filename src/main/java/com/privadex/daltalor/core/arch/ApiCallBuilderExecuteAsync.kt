package com.privadex.daltalor.core.arch

import com.daltalor.shared.models.NetworkError

/**
 * Executes the API call configuration in a suspending manner within the current coroutine.
 *
 * Only [NetworkError] failures are passed to the error handlers.
 *
 * Note: This method does NOT catch exceptions thrown by `onSuccess` or custom `onError`
 * handlers. If your success/error callbacks throw, consider wrapping your viewModelScope.launch
 * block in a `try-catch` or use a `CoroutineExceptionHandler`.
 */
suspend fun <T> ApiCallBuilder<T>.executeAsync() {
    onStart?.invoke()

    // Runs on the caller's dispatcher; unlike execute, nothing is moved to IO.
    val result = call()

    // Failures that are not NetworkError reach no callback at all.
    result.exceptionOrNull()?.let { error ->
        if (error is NetworkError) {
            onError?.invoke(error) ?: defaultOnError?.invoke(error, errorStrategy, onRetry)
        }
    }

    result.onSuccess { data ->
        onSuccess(data)
    }
}
