package com.privadex.daltalor.core.arch

/**
 * Executes the API call configuration in a suspending manner within the current coroutine.
 *
 * Every failure is passed to the error handlers, as in execute.
 *
 * Note: This method does NOT catch exceptions thrown by `onSuccess` or custom `onError`
 * handlers. If your success/error callbacks throw, consider wrapping your viewModelScope.launch
 * block in a `try-catch` or use a `CoroutineExceptionHandler`.
 */
suspend fun <T> ApiCallBuilder<T>.executeAsync() {
    onStart?.invoke()

    // Runs on the caller's dispatcher; unlike execute, nothing is moved to IO.
    val result = call()

    result.exceptionOrNull()?.let { error ->
        onError?.invoke(error) ?: defaultOnError?.invoke(error, errorStrategy, onRetry)
    }

    result.onSuccess { data ->
        onSuccess(data)
    }
}
