/*
 * Crash-logging service that forwards each recorded throwable to the Crashlytics instance passed
 * to its constructor.
 */
package com.daltalor.crash_logging.data.loggingProviders

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.daltalor.crash_logging.data.ICrashLoggingService

class FirebaseCrashLoggingProvider(
    val firebaseCrashlytics: FirebaseCrashlytics
): ICrashLoggingService {

    override fun record(e: Throwable): Unit {
        // Crashlytics stores this as a non-fatal exception report.
        firebaseCrashlytics.recordException(e)
        e.message
    }
}
