/*
 * Forwards each record call to the injected ICrashLoggingManager, passing the message, throwable
 * and type through unchanged.
 */
package com.daltalor.crash_logging.domain

import com.eldelio.crash_logging.data.manager.ICrashLoggingManager
import com.daltalor.crash_logging.data.CrashLoggingType

class CrashLoggingUseCase(private val crashLoggingManager: ICrashLoggingManager) : ICrashLoggingUseCase {

    override fun record(
        message: String?,
        e: Throwable,
        crashLoggingType: CrashLoggingType
    ) {
        crashLoggingManager.record(message, e, crashLoggingType)
    }

}
