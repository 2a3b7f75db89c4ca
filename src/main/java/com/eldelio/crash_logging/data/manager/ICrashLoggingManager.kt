/*
 * Declares the contract for recording a throwable with an optional message and a CrashLoggingType.
 */
package com.eldelio.crash_logging.data.manager

import com.daltalor.crash_logging.data.CrashLoggingType

interface ICrashLoggingManager {
  fun record(
    message: String?,
    throwable: Throwable,
    type: CrashLoggingType
  )
}
