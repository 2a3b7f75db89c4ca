package com.privadex.daltalor.core.arch

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.error.ErrorStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Extension function to create an API call with builder pattern.
 *
 * This function provides a DSL for making API calls with error handling,
 * success callbacks, and coroutine scope management.
 *
 * @param T The type of data returned by the API
 * @param call The suspending function that makes the API call (returns Result<T>)
 * @return An ApiCallBuilder for configuring and executing the call
 *
 * Example:
 * ```
 * // In your ViewModel
 * apiCall<User> {
 *     repository.fetchUser()
 * }.apply {
 *     onSuccess = { user ->
 *         setState { it.copy(user = user, isLoading = false) }
 *     }
 *     onError = { error ->
 *         // Custom error handling
 *     }
 * }.execute()
 * ```
 *
 * Features:
 * - **Default error handling**: Automatically sets loading state to false and calls handleError
 * - **Custom success callback**: Define what happens on success
 * - **Custom error callback**: Override default error handling
 * - **Error strategies**: Choose how errors are displayed (e.g. TOAST)
 * - **Retry support**: Provide a callback for retry actions
 */
fun <T> MviViewModel<*, *, *>.apiCall(call: suspend () -> Result<T>): ApiCallBuilder<T> {
    // defaultOnError fires only when onError is left null, so a custom onError must clear the
    // loading state itself.
    return ApiCallBuilder(call).apply {
        // Default error handling: set loading false + handle error
        defaultOnError = { throwable, strategy, retry ->
            setLoading(false)
            handleError(throwable, strategy, retry)
        }

        // Ties the call to the ViewModel: clearing it cancels the job and its callbacks. Because a
        // scope is always set here, execute returns a Job.
        scope = viewModelScope
    }
}

/**
 * Same builder, bound to [scope] instead of viewModelScope.
 */
fun <T> MviViewModel<*, *, *>.apiCall(scope: CoroutineScope, call: suspend () -> Result<T>): ApiCallBuilder<T> =
    apiCall(call).also { it.scope = scope }

/**
 * Builds the call from named callbacks (and [block], which may set more of them) and runs it at once.
 */
fun <T> MviViewModel<*, *, *>.apiCall(
    call: suspend () -> Result<T>,
    onStart: (() -> Unit)? = null,
    onRetry: () -> Unit = {},
    errorStrategy: ErrorStrategy = ErrorStrategy.TOAST,
    onError: ((Throwable) -> Unit)? = null,
    onSuccess: suspend (T) -> Unit = {},
    block: ApiCallBuilder<T>.() -> Unit = {}
): Job? = apiCall(call).apply {
    this.onStart = onStart
    this.onRetry = onRetry
    this.errorStrategy = errorStrategy
    this.onError = onError
    this.onSuccess = onSuccess
}.apply(block).execute()
