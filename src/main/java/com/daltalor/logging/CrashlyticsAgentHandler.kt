package com.daltalor.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * These steps run only if a logger invokes logCrash's onCrash callback.
 */
fun CrashlyticsAgent.getHandler() = Thread.UncaughtExceptionHandler { thread, exception ->
    logger.logCrash(exception) {
        val logFile = AppLogger.logFile?.takeIf { it.exists() }
        // Log lines go to Crashlytics before recordException so they attach to this report;
        // deleting the file stops a later crash resending them.
        logFile?.also {
            FirebaseCrashlytics.getInstance()
                .log("App Logs ------------------------------:-------------------")
            // Read the log file and append the contents to the Crashlytics log
            it.readText(Charsets.UTF_8).lines().forEach {
                FirebaseCrashlytics.getInstance().log(it)
            }
            // Delete the log file
            it.delete()
        }
        FirebaseCrashlytics.getInstance().recordException(exception)
        // Passing on keeps the previous handler's crash behaviour.
        defaultExceptionHandler?.uncaughtException(thread, exception)
    }
}
