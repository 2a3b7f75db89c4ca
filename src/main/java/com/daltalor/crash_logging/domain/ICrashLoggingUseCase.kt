/*
 * Defines the record contract: an omitted message defaults to null and an omitted type to ALL.
 */
package com.daltalor.crash_logging.domain

import com.daltalor.crash_logging.data.CrashLoggingType

interface ICrashLoggingUseCase {
    fun record(message: String? = null, e: Throwable, crashLoggingType: CrashLoggingType = CrashLoggingType.ALL)
}
