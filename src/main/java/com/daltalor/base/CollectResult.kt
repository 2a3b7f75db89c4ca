/*
 * Collects a flow of Result values on the IO dispatcher and routes each outcome to caller
 * callbacks. onStart runs before collection begins, and onCompletion sits upstream of catch, so it
 * receives the thrown error or null. Upstream exceptions are recorded by crashLoggingUseCase and
 * mapped to an ErrorType, while Success and Failure items go to onSuccess and onFailure.
 */
package com.daltalor.base

import com.daltalor.model.network.ErrorResponse
import com.daltalor.model.network.ErrorType
import com.daltalor.model.network.NetworkException
import com.daltalor.model.network.Result
import com.daltalor.model.network.UnauthorizedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun BaseViewModel<ViewState, ViewEvent, ViewSideEffect>.collectResult(
    flow: Flow<Result<Any>>,
    onStart: () -> Unit,
    onComplete: (Throwable?) -> Unit,
    onError: (ErrorType) -> Unit,
    onSuccess: (Any) -> Unit,
    onFailure: (ErrorResponse?) -> Unit
) {
    flow
        .flowOn(Dispatchers.IO)
        .onStart { onStart() }
        .onCompletion { onComplete(it) }
        .catch {
            crashLoggingUseCase.record(it)
            when (it) {
                is NetworkException -> onError(ErrorType.NETWORK)
                is UnauthorizedException -> onError(ErrorType.UNAUTHORIZED)
                else -> onError(ErrorType.UNKNOWN)
            }

        }
        .collect { result ->
            currentCoroutineContext().ensureActive()
            when (result) {
                is Result.Success -> {
                    // The non-null assertion throws for a Success holding null, and an exception
                    // raised here in collect is not handled by the catch above.
                    onSuccess(result.result!!)
                }

                is Result.Failure -> {
                    onFailure(result.error)
                }
            }
        }
}
