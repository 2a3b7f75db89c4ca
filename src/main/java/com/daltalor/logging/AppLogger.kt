/*
 * Fans each log call out to every Logger obtained from Koin, and also acts as Koin's own logger by
 * routing display messages through log. When the object initializes it deletes any existing
 * app_logs.txt file. That file's location is known only when the list contains a FileLogger.
 */
package com.daltalor.logging

import java.io.File

import org.koin.core.logger.Level
import org.koin.mp.KoinPlatform

internal object AppLogger : org.koin.core.logger.Logger(), LoggerManager {
    /**
     * Resolved from Koin when the object initializes, so Koin must be started before its first
     * use.
     */
    private val loggers: List<Logger> = KoinPlatform.getKoin().get()


    init {
        // Log cleaning: remove the log file left from the previous run
        logFile?.takeIf { it.exists() }?.let { logFile ->
            // Delete the log file
            logFile.delete()
        }
    }

    /**
     * Computed on each read from the first FileLogger's filesDir; it is null when the list has no
     * FileLogger.
     */
    val logFile: File?
        get() = loggers.firstOrNull { it is FileLogger }?.let { logger ->
            File(
                (logger as FileLogger).context.filesDir,
                "app_logs.txt"
            )
        }

    override fun display(level: Level, msg: String) {
        // Pass the log message (appender)
        log("KoinLogger", msg)
    }

    override fun logExceptionWithMessage(
        level: Int,
        tag: String,
        msg: String,
        exception: Exception
    ) {
        loggers.forEach {
            it.logExceptionWithMessage(level, tag, msg, exception)
        }
    }

    override fun log(tag: String, message: String, onWritingFinished: () -> Unit) {
        // Pass the log message (appender)
        loggers.forEach {
            it.log(tag, message)
        }
    }

    override fun logCrash(exception: Throwable,onCrash: () -> Unit) {
        loggers.forEach {
            it.logCrash(exception,onCrash)
        }
    }

}
