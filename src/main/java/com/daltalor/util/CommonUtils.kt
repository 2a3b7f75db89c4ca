/*
 * Splits a millisecond duration into hour, minute and second parts as strings, and reads an asset
 * file as text.
 */
package com.daltalor.util

import android.content.Context

object CommonUtils {

    fun getHoursFromMilliSeconds(millis: Long): String {
        // Hours wrap at 24: 3,723,000 ms gives "1" here, "2" minutes and "3" seconds.
        return (millis / (1000 * 60 * 60) % 24).toString()
    }

    fun getMinutesFromMilliSeconds(millis: Long): String {
        return (millis / (1000 * 60) % 60).toString()
    }

    fun getSecondsFromMilliSeconds(millis: Long): String {
        return (millis / 1000 % 60).toString()
    }

    /**
     * Any failure to open or read the file yields null instead of an exception.
     */
    fun getJsonDataFromAsset(context: Context, fileName: String): String? =
        runCatching { context.assets.open(fileName).bufferedReader().use { it.readText() } }.getOrNull()

}
