/*
 * Logger that writes only exception messages to Logcat at the given priority, with the stack trace
 * appended; plain logs and crashes are ignored.
 */
package com.daltalor.logging

object ConsoleLogger : Logger {

    override fun log(tag: String, message: String, onWritingFinished: () -> Unit) {
        // Do nothing
    }

    override fun logExceptionWithMessage(
        level: Int,
        tag: String,
        msg: String,
        exception: Exception
    ) {
        android.util.Log.println(
            level,
            tag,
            "$msg, error = ${android.util.Log.getStackTraceString(exception)}"
        )
    }

    override fun logCrash(exception: Throwable,onCrash: () -> Unit) {
        // Do nothing
    }
}
