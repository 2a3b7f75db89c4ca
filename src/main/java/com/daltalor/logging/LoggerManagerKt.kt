/*
 * Top-level helpers that forward to one LoggerManager fetched from Koin on first use.
 */
@file:JvmName("LoggerManagerKt")

package com.daltalor.logging

import android.util.Log
import org.koin.mp.KoinPlatform

/**
 * Resolved once, on first access, so Koin must be started before any helper is called.
 */
val appLogger: LoggerManager by lazy {
    KoinPlatform.getKoin().get<LoggerManager>()
}

fun log(tag: String, message: String) = appLogger.log(tag, message)

/** Logs [message] with this string as the tag. */
@JvmName("logWithTag")
fun String.log(message: String) = log(this, message)

fun logExceptionWithMessage(level: Int = Log.ERROR, tag: String, message: String, exception: Exception) {
    appLogger.logExceptionWithMessage(level, tag, message, exception)
}
