/*
 * Success may carry a null result; Failure extends Result<Nothing>, so it fits any Result<T>.
 */
package com.daltalor.model.network

sealed class Result<out T> {
    data class Success<out T>(val result: T?) : Result<T>()
    data class Failure(val error: ErrorResponse) : Result<Nothing>()
}
