/*
 * Callers branch on Success or Error; because Error extends Result<Nothing>, covariance lets it
 * stand for any Result<T>.
 */
package com.privadex.daltalor.data.network

// The outcome of a legacy network call (NetworkFactory): the body, or the failure and its HTTP status (0 when none).
sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: Exception, val statusCode: Int = 0) : Result<Nothing>()
}
