package com.daltalor.network.uti

import com.daltalor.model.network.ErrorResponse
import com.daltalor.model.network.NetworkException
import com.daltalor.model.network.Result
import com.daltalor.model.network.DaltalorResponse
import com.daltalor.model.network.UnauthorizedException
import com.daltalor.model.network.UnknownException
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Maps a Retrofit response to a [Result]: a successful HTTP response with status 200, 201 or 202
 * becomes [Result.Success], any other status a [Result.Failure]. Unsuccessful HTTP responses throw.
 */
private fun <R> Response<DaltalorResponse<R>>.map(): Result<R?> {
    val rawResponse = raw()
    if (rawResponse.isSuccessful) {
        val responseModel = body()
        val status = responseModel?.response?.status
        // HTTP success alone is not enough: the body's own status must be 200, 201 or 202. A null
        // body gives a null status and so becomes a Failure.
        return if (status == 200 || status == 201 || status == 202) {
            Result.Success(responseModel?.data)
        } else {
            // With no status, errorCode falls back to 300. The message is the error object's
            // string form, so a null error becomes the text "null".
            Result.Failure(
                ErrorResponse(
                    errorCode = status ?: 300, message = (responseModel?.error).toString(), null
                )
            )
        }
    }
    // 401 maps to UnauthorizedException. 422 carries errorBody()'s content, and any other code
    // carries the HTTP status message.
    throw when (rawResponse.code) {
        401 -> {
            UnauthorizedException()
        }
        422 -> {
            UnknownException(errorBody()?.string().toString())
        }
        else -> {
            UnknownException(rawResponse.message)
        }
    }
}

/**
 * Runs [networkCall] and emits its mapped [Result]; I/O failures are rethrown as [NetworkException].
 */
fun <R> processCall(

    networkCall: suspend () -> Response<DaltalorResponse<R>>
): Flow<Result<R?>> = flow {
    try {
        val response = networkCall()
        val result = response.map()
        emit(result)
    } catch (e: Exception) {
        // Only IOException is turned into NetworkException. Everything else, including exceptions
        // thrown by map(), propagates unchanged.
        when (e) {
            is IOException ->
                throw NetworkException()

            else -> throw e
        }
    }
}
