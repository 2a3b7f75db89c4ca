package com.privadex.daltalor.core.arch

import com.privadex.daltalor.core.error.ErrorStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builder for executing API calls with error handling and success callbacks.
 *
 * This class holds the configuration for an API call:
 * - Custom error handling strategies
 * - Success callbacks
 * - Start/retry callbacks
 * - Coroutine scope support
 *
 * Use the [apiCall] extension function in MviViewModel to create an instance.
 *
 * @param T The type of data returned by the API call
 * @property call The suspending function that makes the API call, returning a Result<T>
 *
 * Example:
 * ```
 * apiCall { repository.fetchData() }.apply {
 *     onSuccess = { data -> updateState(data) }
 *     onError = { error -> logError(error) }
 * }.execute()
 * ```
 */
class ApiCallBuilder<T>(
    val call: suspend () -> Result<T>
) {
    var onSuccess: suspend (T) -> Unit = {}
    var onError: ((Throwable) -> Unit)? = null
    var onStart: (() -> Unit)? = null
    var onRetry: () -> Unit = {}
    var errorStrategy: ErrorStrategy = ErrorStrategy.TOAST
    var defaultOnError: ((Throwable, ErrorStrategy, () -> Unit) -> Unit)? = null
    var scope: CoroutineScope? = null

    fun onStart(onStart: () -> Unit): ApiCallBuilder<T> = apply { this.onStart = onStart }

    fun onSuccess(onSuccess: suspend (T) -> Unit): ApiCallBuilder<T> = apply { this.onSuccess = onSuccess }

    /**
     * Either argument may be left out: a strategy alone keeps the default handler, a block replaces it.
     */
    fun onError(
        errorStrategy: ErrorStrategy = this.errorStrategy,
        onError: ((Throwable) -> Unit)? = this.onError
    ): ApiCallBuilder<T> = apply {
        this.errorStrategy = errorStrategy
        this.onError = onError
    }

    fun onRetry(onRetry: () -> Unit): ApiCallBuilder<T> = apply { this.onRetry = onRetry }

    fun errorStrategy(errorStrategy: ErrorStrategy): ApiCallBuilder<T> = apply { this.errorStrategy = errorStrategy }

    fun withErrorStrategy(errorStrategy: ErrorStrategy): ApiCallBuilder<T> = errorStrategy(errorStrategy)

    fun withRetry(onRetry: () -> Unit): ApiCallBuilder<T> = onRetry(onRetry)

    /**
     * Executes the configured API call.
     *
     * This method launches the API call in the configured coroutine scope,
     * handling errors and success callbacks as configured.
     *
     * @return The Job for the launched coroutine, or null if no scope is configured
     */
    internal fun execute(): Job? {
        // Runs synchronously on the caller's thread before anything is launched, and still runs
        // when scope is null and the call never happens.
        onStart?.invoke()

        // Callbacks run on Main so they can touch UI state; only call() moves to IO. With no scope
        // this returns null and nothing runs.
        return scope?.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) { call() }

            // A set onError replaces defaultOnError entirely, so onRetry and errorStrategy are
            // used only by the default handler.
            result.exceptionOrNull()?.let { error ->
                onError?.invoke(error) ?: defaultOnError?.invoke(error, errorStrategy, onRetry)
            }

            // Runs only on success, so at most one of the error and success paths fires.
            result.onSuccess { data ->
                onSuccess(data)
            }
        }
    }
}
