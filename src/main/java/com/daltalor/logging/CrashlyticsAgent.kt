package com.daltalor.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsAgent(val logger: LoggerManager) {

    /**
     * Read at construction, so it holds whatever handler was installed before this agent.
     */
    val defaultExceptionHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    fun logException(exception: Throwable) = logger.logCrash(exception) {}

    // Sends what Crashlytics holds; without a Firebase app (no google-services values) there is nothing to send.
    fun submitReport() {
        runCatching { FirebaseCrashlytics.getInstance() }.getOrNull()?.sendUnsentReports()
    }
}
