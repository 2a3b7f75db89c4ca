/*
 * Builds absolute URLs from BuildConfig.BASE_URL and scales image heights to a target width.
 */
package com.privadex.daltalor.utils

import com.privadex.daltalor.BuildConfig

object UrlUtil {

    fun getFullUrl(relative: String?): String? {

        if (relative != null) {

            val withSlash = relative.startsWith("/")

            return "${BuildConfig.BASE_URL}${if (withSlash) "" else "/"}$relative"
        }

        return null

    }


    fun getThumbHeight(actualHeight: Int, actualWidth: Int, desiredWidth: Int): Int {

        // For height 600, width 400 and desired width 200, this gives 600 / (400 / 200.0) = 300,
        // which keeps the aspect ratio.
        return (actualHeight.toDouble() / (actualWidth.toDouble() / desiredWidth.toDouble())).toInt()
    }


}
