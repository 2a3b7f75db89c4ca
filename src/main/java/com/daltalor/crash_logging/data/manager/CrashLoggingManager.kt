/*
 * Sends a throwable to crash-logging services chosen by type. ALL records it on every injected
 * service in list order. DEBUG or RELEASE records it only on the first service of the matching
 * provider class.
 */
package com.daltalor.crash_logging.data.manager

import com.eldelio.crash_logging.data.manager.ICrashLoggingManager
import com.daltalor.crash_logging.data.CrashLoggingType
import com.daltalor.crash_logging.data.ICrashLoggingService
import com.daltalor.crash_logging.data.loggingProviders.DebuggingCrashLoggingProvider
import com.daltalor.crash_logging.data.loggingProviders.FirebaseCrashLoggingProvider

class CrashLoggingManager(private val services: List<ICrashLoggingService>) : ICrashLoggingManager {

    override fun record(
        message: String?,
        e: Throwable,
        crashLoggingType: CrashLoggingType
    ) {
        when(crashLoggingType) {
            CrashLoggingType.ALL -> services.forEach { it.record(e) }

            // Only the first provider matching the requested type records the error
            else -> (services.firstOrNull {
                // Any other type matches nothing, so firstOrNull returns null and the safe call
                // records nothing. The same happens when no service of the wanted class is in the
                // list.
                when(crashLoggingType) {
                    CrashLoggingType.DEBUG -> it is DebuggingCrashLoggingProvider

                    CrashLoggingType.RELEASE -> it is FirebaseCrashLoggingProvider

                    else -> false
                }
            })?.record(e)
        }
    }

}
