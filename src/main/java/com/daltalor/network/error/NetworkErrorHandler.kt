/*
 * Converts three kinds of failure into Result.failure carrying a NetworkError: an HTTP error body
 * parsed by Gson into NetworkHttpError, an ApiResponse's error and status, and a thrown exception
 * classified by type. No method ever returns success. Empty messages fall back to a string
 * resource or a fixed text.
 */
package com.daltalor.network.error

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.daltalor.network.R
import com.daltalor.network.client.ApiResponse
import com.daltalor.shared.models.Message
import com.daltalor.shared.models.NetworkError
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import kotlin.Result
import okhttp3.ResponseBody

class NetworkErrorHandler(
    private val gson: Gson
) : INetworkErrorHandler {

    /**
     * The message is the error body's error field, or a read or parse exception's message.
     * ResponseBody.string() consumes the body, so it cannot be read again.
     */
    override fun <T> resolveHttpError(
        body: ResponseBody?,
        statusCode: Int
    ): Result<T> {

        // This stays null when the body is null, so the fallback message is used.
        var errorMessage: String? = null

        try {
            body?.string()?.let {
                // A malformed body is reported through the catch below
                errorMessage = gson.fromJson(it, NetworkHttpError::class.java)?.error
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception message can itself be null, which also leads to the fallback message.
            errorMessage = e.message
        }

        // A null or empty message falls back to the an_unknown_error_occurred string
        // resource.
        val messageBody = if (errorMessage.isNullOrEmpty().not()) Message(errorMessage.orEmpty())
        else Message(R.string.an_unknown_error_occurred)

        return Result.failure(
            NetworkError.ServerError(
                messageBody = messageBody,
                errorCode = statusCode
            )
        )
    }


    override fun <T> resolveApiError(res: ApiResponse<*>?): Result<T> {
        var errorMessage: String? = null
        // The -1 start is overwritten with null at the next assignment when res or its status is
        // null; the ?: -1 below restores it, so a null res gives errorCode -1.
        var statusCode: Int? = -1

        try {
            statusCode = res?.status?.statusCode
            errorMessage = res?.error
        } catch (e: Exception) {
            e.printStackTrace()
            errorMessage = e.message
        }

        // For example, res with error "" and status code 422 yields the message "UnKnown error
        // occurred !" with code 422.
        errorMessage = if (errorMessage.isNullOrEmpty()) "UnKnown error occurred !" else errorMessage

        return Result.failure(
            NetworkError.ServerError(
                messageBody = Message(errorMessage),
                errorCode = statusCode ?: -1
            )
        )
    }


    override fun <T> resolveNetworkError(e: Throwable): Result<T> {
        // when picks the first matching branch, and NoConnectionException, SocketTimeoutException,
        // UnknownHostException, ConnectException and SSLException are all IOExceptions. They must
        // stay above the IOException branch or they would be reported as UnExpected.
        val networkError = when (e) {
            is CancellationException -> NetworkError.Cancellation
            is SocketTimeoutException -> NetworkError.TimeOut
            is NoConnectionException,
            is UnknownHostException,
            is ConnectException,
            is SSLException -> NetworkError.NoConnection

            is JsonParseException -> NetworkError.Parsing
            is IOException -> NetworkError.UnExpected
            else -> NetworkError.UnExpected
        }

        // The stack trace is printed for every exception type, cancellations included.
        e.printStackTrace()
        return Result.failure(networkError)
    }
}
