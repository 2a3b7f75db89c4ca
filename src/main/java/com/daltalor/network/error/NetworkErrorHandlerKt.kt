/*
 * Reads a displayable message from a throwable when it is a NetworkError. It falls back to the
 * unKnown_error resource otherwise, or when that error has no message body.
 */
@file:JvmName("NetworkErrorHandlerKt")

package com.daltalor.network.error

import android.content.Context
import com.daltalor.network.R
import com.daltalor.shared.models.Message
import com.daltalor.shared.models.NetworkError

/**
 * The Context receiver supplies both the Message resolution and getString.
 */
context(Context)
fun Throwable.extractErrorMessage(): String {

    return (this as? NetworkError)
        ?.messageBody
        ?.getValue(this@Context)
        ?: getString(R.string.unKnown_error)
}

fun Throwable.getMessageBody(): Message {

    return (this as? NetworkError)
        ?.messageBody
        ?: Message(R.string.unKnown_error)
}
