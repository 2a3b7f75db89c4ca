package com.daltalor.crash_logging.data

/**
 * Constants object for the crash_logging module
 */
object Constants
