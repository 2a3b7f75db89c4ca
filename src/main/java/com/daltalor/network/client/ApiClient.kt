/*
 * Wraps suspend API calls so callers get either a Flow of the payload or a Result instead of raw
 * exceptions. Both paths treat a successful ApiResponse as data and a 401 status as session
 * expiry. Other responses, HttpExceptions and other throwables are handed to one shared
 * NetworkErrorHandler to resolve, while coroutine cancellation is rethrown unchanged.
 * invokeExternalCall applies the same exception handling to calls returning a plain value,
 * counting any non-null result as success.
 */
package com.daltalor.network.client

import com.google.gson.Gson
import com.daltalor.logging.log
import com.daltalor.network.error.INetworkErrorHandler
import com.daltalor.network.error.NetworkErrorHandler
import com.daltalor.shared.models.NetworkError

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

object ApiClient {

    private val tag = this::class.java.simpleName
    internal val networkErrorHandler: INetworkErrorHandler = NetworkErrorHandler(gson = Gson())

    fun <R> callAsFlow(call: suspend () -> ApiResponse<R>): Flow<R> = flow {
        runCatching {
            // Any exception thrown in this block, including SessionExpired, the resolved API error
            // and UnExpected, is caught by runCatching and handed to the onFailure chain below.
            with(call()) {
                when {
                    // data!! throws if a successful response carries no data, and that exception
                    // reaches the resolveNetworkError branch below.
                    isSuccessResponse(this) -> emit(data!!)
                    isUnAuthorized() -> throw NetworkError.SessionExpired

                    else -> {
                        // getOrThrow throws the resolved API error; UnExpected is thrown only when
                        // the handler resolves the response as success.
                        networkErrorHandler.resolveApiError<R>(this).getOrThrow()
                        throw NetworkError.UnExpected
                    }
                }
            }
            return@flow
        }.onFailure {
            if (it is CancellationException) throw it
            if (it is HttpException) {
                networkErrorHandler.resolveHttpError<R>(it.response()?.errorBody(), it.code())
                    .exceptionOrNull()?.let { throwable: Throwable ->
                        throw throwable
                    }

            } else if (it is Throwable) {
                networkErrorHandler.resolveNetworkError<R>(it).exceptionOrNull()?.let { throwable: Throwable ->
                    throw throwable
                }
            }

        }.onFailure {
            // The handlers resolved no error of their own
            throw NetworkError.UnExpected
        }
    }

    suspend operator fun <R> invoke(
        call: suspend () -> ApiResponse<R>
    ): Result<R> {
        try {

            call().let {
                when {
                    // A successful response without data is not returned but thrown inside the
                    // try, so it reaches the catch clauses below.
                    isSuccessResponse(it) -> return if (it.data != null) {
                        Result.success(it.data!!)
                    } else {
                        val e = NetworkError.NullApiCallResult
                        log(tag, "NullApiCallResult: ${e.messageBody}")
                        throw e
                    }

                    it.isUnAuthorized() -> {
                        val e = NetworkError.SessionExpired
                        log(tag, "UnAuthorized: ${e.messageBody}")
                        return Result.failure(e)
                    }

                    else -> {
                        val apiError = networkErrorHandler.resolveApiError<R>(it)
                        // The log falls back to UnResolvedApiError when the resolver returns
                        // success or an error without a message; the result is returned as it is.
                        log(tag, "ApiError: ${(apiError.exceptionOrNull()?.message ?: "UnResolvedApiError")}")
                        return apiError
                    }
                }
            }
        } catch (httpEx: HttpException) {
            log(tag, "HttpException: ${httpEx.message}")
            val httpError = networkErrorHandler.resolveHttpError<R>(
                body = httpEx.response()?.errorBody(),
                statusCode = httpEx.code()
            );
            return httpError
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            log(tag, "Throwable: ${t.message}")
            val throwableError = networkErrorHandler.resolveNetworkError<R>(t)
            return throwableError
        }
    }

    // An external call counts as successful when it returns a value
    private fun <R> isSuccessResponse(response: R): Boolean {
        return response != null
    }

    /**
     * Chosen over the generic overload for ApiResponse arguments; a null response counts as
     * failure.
     */
    private fun <R> isSuccessResponse(response: ApiResponse<R>?): Boolean {
        return response?.isSuccessful() == true
    }

    suspend fun <R> invokeExternalCall(call: suspend () -> R): Result<R> {
        try {
            val call = call()
            return if (isSuccessResponse(call)) {
                Result.success(call)
            } else {
                // A null result becomes UnExpected directly, without going through the error
                // handler.
                Result.failure(NetworkError.UnExpected)
            }
        } catch (httpEx: HttpException) {
            return networkErrorHandler.resolveHttpError(
                body = httpEx.response()?.errorBody(),
                statusCode = httpEx.code()
            )

        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            return networkErrorHandler.resolveNetworkError(t)
        }

    }

    /**
     * A missing status never matches 401, so such responses fall through to the API error path.
     */
    internal fun ApiResponse<*>.isUnAuthorized() = status?.statusCode == 401

}
