// Stand-in for Microsoft Clarity's DynamicConfig (not served here): no config is ever fetched here.
package com.microsoft.clarity.models

import android.content.Context

class DynamicConfig(context: Context) {
    val reportUrl = "https://www.clarity.ms/"

    companion object {
        fun isFetched(context: Context) = false
    }
}
