/*
 * Declares three crash logging options; ordinals follow the listed order.
 */
package com.daltalor.crash_logging.data

enum class CrashLoggingType {
    ALL,
    DEBUG,
    RELEASE
}
