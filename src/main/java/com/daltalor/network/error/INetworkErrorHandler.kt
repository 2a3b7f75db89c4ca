/*
 * Turns HTTP error bodies, API error responses and thrown exceptions into failed Result values,
 * with one method for each source.
 */
package com.daltalor.network.error

import com.daltalor.network.client.ApiResponse
import kotlin.Result
import okhttp3.ResponseBody

interface INetworkErrorHandler {

    fun <T> resolveHttpError(
        body: ResponseBody?,
        statusCode: Int
    ): Result<T>

    fun <T> resolveApiError(res: ApiResponse<*>?): Result<T>

    fun <T> resolveNetworkError(e: Throwable): Result<T>
}
