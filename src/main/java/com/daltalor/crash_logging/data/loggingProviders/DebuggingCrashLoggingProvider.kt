/*
 * Crash-logging service with no backend; recording only reads the throwable's message and sends it
 * nowhere.
 */
package com.daltalor.crash_logging.data.loggingProviders

import com.daltalor.crash_logging.data.ICrashLoggingService

class DebuggingCrashLoggingProvider: ICrashLoggingService {

    override fun record(e: Throwable) {
        e.message
    }

}
