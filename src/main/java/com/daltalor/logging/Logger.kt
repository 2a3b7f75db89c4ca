/*
 * Declares plain, crash and exception logging; only log has a default no-op callback.
 */
package com.daltalor.logging

interface Logger {
    fun log(tag: String, message: String, onLoggingFinished: () -> Unit = {})
    fun logCrash(exception: Throwable, onWritingFinished: () -> Unit)
    fun logExceptionWithMessage(level: Int, tag: String, message: String, exception: Exception)
}
