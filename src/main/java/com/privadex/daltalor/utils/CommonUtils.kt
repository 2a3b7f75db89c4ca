/*
 * Splits a millisecond count into clock fields returned as strings, and reads an asset file's
 * contents into a string.
 */
package com.privadex.daltalor.utils

import android.content.Context
import java.io.InputStream

object CommonUtils {

    fun getMinutesFromMilliSeconds(milliseconds: Long): String {
        // For example, 3,725,000 ms is 62 whole minutes, so this returns "2"; hours wrap at 24 in
        // the same way.
        return ((milliseconds / (1000 * 60)) % 60).toString()
    }

    fun getSecondsFromMilliSeconds(milliseconds: Long): String {
        return ((milliseconds / 1000) % 60).toString()
    }

    fun getHoursFromMilliSeconds(milliseconds: Long): String {
        return ((milliseconds / (1000 * 60 * 60)) % 24).toString()
    }

    fun loadJSONFromAsset(context: Context, jsonFileName: String): String {

        val isr: InputStream = context.assets.open(jsonFileName)
        val size: Int = isr.available()
        val buffer = ByteArray(size)
        isr.read(buffer)
        isr.close()
        return String(buffer)
    }
}
