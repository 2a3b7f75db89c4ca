/*
 * A closed set of error kinds, each with two user-facing Message values, a code and a retry flag.
 * Being an Exception, each can be thrown and caught, with messageBody.text as its message.
 */
package com.daltalor.shared.models

import com.daltalor.R

/**
 * A failed network call, with the title and message shown to the user and whether it may be retried.
 */
sealed class NetworkError(
    val title: Message,
    val messageBody: Message,
    val code: Int = -1,
    val isRetryEnabled: Boolean = true,
) : Exception(messageBody.text) {

    /**
     * NoConnection and TimeOut show identical texts, so only their type tells them apart.
     */
    data object NoConnection : NetworkError(
        Message(R.string.no_internet_connection),
        Message(R.string.something_went_wrong_please_try_again_later)
    )

    data object TimeOut : NetworkError(
        Message(R.string.no_internet_connection),
        Message(R.string.something_went_wrong_please_try_again_later)
    )

    data object UnExpected : NetworkError(
        Message(R.string.something_went_wrong),
        Message(R.string.an_unknown_error_occurred)
    )

    data object Parsing : NetworkError(
        Message(R.string.something_went_wrong),
        Message(R.string.an_unknown_error_occurred)
    )

    data object NullApiCallResult : NetworkError(
        Message(R.string.something_went_wrong),
        Message(R.string.an_unknown_error_occurred)
    )

    /**
     * Cancellation and SessionExpired are the only cases that turn retry off.
     */
    data object Cancellation : NetworkError(
        Message(R.string.something_went_wrong),
        Message(R.string.an_error_occurred),
        isRetryEnabled = false
    )

    data object SessionExpired : NetworkError(
        Message(R.string.something_went_wrong),
        Message(R.string.an_error_occurred),
        isRetryEnabled = false
    )

    /**
     * ServerError is the one class among objects, so each instance carries its own body and code.
     * Without an errorCode the code stays -1, as in every other case.
     */
    class ServerError(messageBody: Message, errorCode: Int = -1) : NetworkError(
        Message(R.string.something_went_wrong),
        messageBody,
        errorCode
    )
}
