package com.daltalor.crash_logging.data

/**
 * Interface for recording errors
 * with implementers of the logging API
 * (FirebaseCrashlytics, etc)
 */
interface ICrashLoggingService {

    /**
     * Method that takes a throwable and tries to submit it
     * to the implementing API
     */
    fun record(e: Throwable)
}
